/*
 * Parses comma-separated buffer text into a list of Doubles according to a number-system code. An
 * item that cannot be parsed, or an unknown code, makes the whole buffer fail as null or false
 * instead of throwing; the NumberFormatException is logged at debug level. parseBuffer wraps the
 * list in a ValueElement, and validateBuffer runs the same parse and reports only whether it
 * succeeded.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.MixedCalcLibraryUtil;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class DefaultBufferParser implements IBufferParser {

	private Double parseEachStringAsDouble(String str){
		return Double.valueOf(str);
	}

	private Double parseEachStringInRadix(String str, int radix){
		// parseInt accepts a leading sign, so "-ff" in radix 16 gives -255.0. Text outside the int
		// range throws NumberFormatException, which makes the buffer invalid.
		return new Double(Integer.parseInt(str, radix));
	}

	/**
	 * "h", "h:m" or "h:m:s" を秒数に変換します。
	 */
	private Double parseEachStringAsTime(String str){
		// A trailing colon is completed with "0", so a half-typed "1:" parses as "1:0", that is
		// 3600 seconds.
		if(str.length() > 0 && ':' == str.charAt(str.length()-1)){
			str = new StringBuffer(str).append("0").toString();
		}

		String[] strs = str.split(":");
		if(3 < strs.length){
			throw new NumberFormatException(MixedCalcLibraryUtil.getMessage("message.debug.CannotParseAsTime"));
		}

		int i = 0;

		double d = 0;
		double signum;

		// An empty item reaches parseDouble("") and throws, so an empty TIME buffer is invalid.
		d += Double.parseDouble(strs[i]) * 60 * 60;
		// The sign of the hours is applied to minutes and seconds: "-1:30" gives -3600 +
		// (-1)*30*60 = -5400. An hour field of zero, "-0" included, gives signum 1, because -0.0
		// compares equal to 0.
		signum = Math.signum(d) != 0 ? Math.signum(d) : 1;

		i++;
		if(strs.length <= i){
			return new Double(d);
		}
		d += signum * Double.parseDouble(strs[i]) * 60;

		i++;
		if(strs.length <= i){
			return new Double(d);
		}
		d += signum * Double.parseDouble(strs[i]);

		return new Double(d);

	}

	private Double calendarToDouble(Calendar cal){
		long l = cal.getTimeInMillis();
		// milliseconds to days
		return new Double(l / 8.64E07);
	}

	/**
	 * "y", "y/m" or "y/m/d" を日数に変換します。
	 */
	private Double parseEachStringAsDate(String str){
		// A trailing slash is completed with "0", so a half-typed buffer still parses.
		if(str.length() > 0 && '/' == str.charAt(str.length()-1)){
			str = new StringBuffer(str).append("0").toString();
		}

		String[] strs = str.split("/");
		if(3 < strs.length){
			throw new NumberFormatException(MixedCalcLibraryUtil.getMessage("message.debug.CannotParseAsDate"));
		}

		int i = 0;

		Calendar cal = Calendar.getInstance();
		// Starting from epoch midnight with milliseconds cleared makes omitted fields default to
		// January and the 1st, and no current time of day leaks in. A bare year gives the first
		// day of that year.
		cal.set(1970, 0, 1, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);

		int year = Integer.parseInt(strs[i]);
		cal.set(Calendar.YEAR, year);

		i++;
		if(strs.length <= i){
			return this.calendarToDouble(cal);
		}

		int month = Integer.parseInt(strs[i]);
		cal.set(Calendar.MONTH, month-1);

		i++;
		if(strs.length <= i){
			return this.calendarToDouble(cal);
		}

		int day = Integer.parseInt(strs[i]);
		cal.set(Calendar.DATE, day);

		return this.calendarToDouble(cal);

	}


	private Double parseEachString(String str, int numSys){
		if(numSys == NumberSystem.FLOAT){
			return this.parseEachStringAsDouble(str);
		} else if(numSys == NumberSystem.BINARY){
			return this.parseEachStringInRadix(str, 2);
		} else if(numSys == NumberSystem.OCTAL){
			return this.parseEachStringInRadix(str, 8);
		} else if(numSys == NumberSystem.HEXADECIMAL){
			return this.parseEachStringInRadix(str, 16);
		} else if(numSys == NumberSystem.TIME){
			return this.parseEachStringAsTime(str);
		} else if(numSys == NumberSystem.DATE){
			return this.parseEachStringAsDate(str);
		}

		// An unknown code returns null, which parseToList treats as a failed buffer.
		return null;
	}

	/**
	 * カンマ区切りのバッファを値のリストに変換します。変換できない場合はnullを返します。
	 */
	private List parseToList(StringBuffer buffer, int numSys){
		String tmp = buffer.toString();
		// Removes one trailing comma, optionally followed by spaces and a single minus sign, so an
		// item still being typed does not fail the buffer. Example: "1, 2, -" becomes "1, 2".
		tmp = tmp.replaceFirst("," + "\\s*-{0,1}$", "");
		// split drops trailing empty strings, but an empty buffer still gives one empty item,
		// which fails in every system.
		String[] buffers = tmp.split(",");

		List list = new ArrayList();
		Double d;
		for(int i=0; i<buffers.length; i++){
			try{
				// Items are trimmed, so the spaces after commas that BasicValueFormatter writes
				// parse back.
				d = this.parseEachString(buffers[i].trim(), numSys);
			} catch(NumberFormatException e){
				LoggerUtil.debug(this.getClass(), e.getClass().getName() + ": " + e.getMessage());
				return null;
			}
			if(d == null){
				return null;
			}
			list.add(d);
		}

		return list;
	}

	/* (非 Javadoc)
	 *
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.impl.IBufferParser#parseBuffer(java.lang.StringBuffer, int)
	 */
	public ValueElement parseBuffer(StringBuffer buffer, int numSys) {
		List list = this.parseToList(buffer, numSys);
		if(list == null){
			return null;
		}

		ValueElement element = new ValueElement();
		element.setValueList(list);
		element.setNumberSystem(numSys);

		return element;
	}

	/* (非 Javadoc)
	 *
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.impl.IBufferParser#validateBuffer(java.lang.StringBuffer, int)
	 */
	public boolean validateBuffer(StringBuffer buffer, int numSys){
		// Validation costs a full parse; the resulting list is discarded.
		if(this.parseToList(buffer, numSys) == null){
			return false;
		}

		return true;
	}

}
