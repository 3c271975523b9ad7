/*
 * Turns a ValueElement's list of Doubles into display text, joining several values with ", ". It
 * uses the element's number-system code: the default-locale number format for FLOAT, signed
 * integer digits for BINARY, OCTAL and HEXADECIMAL, hh:mm:ss for TIME (value in seconds) and
 * year/mm/dd for DATE (value in days since the epoch). Infinite and NaN values are printed with
 * Double.toString whatever the code.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Formats each value in its element's NumberSystem; an unknown code is printed as decimal.
 */
public class BasicValueFormatter implements IValueFormatter {
	private NumberFormat nf;

	public BasicValueFormatter() {
		// The formatter comes from NumberFormat.getInstance, so its separators and grouping follow
		// the default locale.
		this.nf = NumberFormat.getInstance();
	}

	/**
	 *
	 * ToDo 引数をIntegerに変更したほうがいいかも
	 */
	private String formatSingleValueAsFloat(Double number){
		return this.nf.format(number);
	}

	private String formatSingleValueToBitString(int numSys, Double number){
		// The magnitude is converted and the sign is added back, so negatives print as "-digits"
		// rather than two's complement. Example: -10.7 gives sign -1, intValue -10 (truncated
		// toward zero), iVal 10, binary "1010", result "-1010".
		int sign = number >= 0f ? 1 : -1;
		int iVal = sign * number.intValue();
		String ret;

		if(NumberSystem.BINARY == numSys){
				ret = Integer.toBinaryString(iVal);
		} else if(NumberSystem.OCTAL == numSys){
			ret = Integer.toOctalString(iVal);
		} else if(NumberSystem.HEXADECIMAL == numSys){
			ret = Integer.toHexString(iVal);
		} else {
			// Unreachable through formatSingleValue, which only passes binary, octal and hexadecimal.
			return "";
		}

		if(sign == -1){
			ret = "-"+ret;
		}

		return ret;
	}

	/**
	 *
	 * ToDo 引数をIntegerに変更したほうがいいかも
	 */
	private String formatSingleValueAsTime(Double number){
		StringBuffer ret = new StringBuffer("");

		if(number < 0){
			ret.append("-");
		}
		// The sign was already written, so the fields below are computed from the absolute value.
		double dd = Math.abs(number);

		NumberFormat hourFormat = new DecimalFormat("00");
		NumberFormat secondFormat = new DecimalFormat("00.###");

		// Example: 3725.5 gives hh = 1, remainder 125.5, mm = 2, ss = 5.5, printed "01:02:05.5".
		// Hours above 99 print all their digits, because "00" only sets a minimum width.
		double hh = Math.floor(dd / 3600);
		ret.append(hourFormat.format(hh));

		ret.append(":");

		dd = dd - hh * 3600;
		double mm = Math.floor(dd / 60);
		ret.append(hourFormat.format(mm));

		ret.append(":");

		double ss = dd - mm * 60;
		ret.append(secondFormat.format(ss));


		return ret.toString();
	}

	private String formatSingleValueAsDate(Double value){
		StringBuffer ret = new StringBuffer("");
		// value is a count of days; 8.64E07 milliseconds per day
		long dateNumber = (long) (8.64E07 * value);
		// Calendar.getInstance uses the default time zone, the same zone DefaultBufferParser uses
		// to produce these day counts.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateNumber);

		NumberFormat nf = new DecimalFormat("00");
		int year = cal.get(Calendar.YEAR);
		ret.append(year);
		ret.append("/");

		int month = cal.get(Calendar.MONTH)+1;
		ret.append(nf.format(month));
		ret.append("/");

		int day = cal.get(Calendar.DATE);
		ret.append(nf.format(day));

		return ret.toString();
	}

	private String formatSingleValue(int numSys, Double number){
		// Checked first, because the integer, floor and date conversions below cannot represent
		// these values.
		if(number.isInfinite() || number.isNaN()){
			return number.toString();
		}

		if(NumberSystem.FLOAT == numSys){
			return this.formatSingleValueAsFloat(number);
		} else if(NumberSystem.BINARY == numSys
		|| NumberSystem.OCTAL == numSys
		|| NumberSystem.HEXADECIMAL == numSys){
			return this.formatSingleValueToBitString(numSys, number);
		} else if(NumberSystem.TIME == numSys){
			return this.formatSingleValueAsTime(number);
		} else if(NumberSystem.DATE == numSys){
			return this.formatSingleValueAsDate(number);
		} else {
			// An unknown code falls back to the FLOAT format.
			return this.formatSingleValueAsFloat(number);
		}

	}

	public String format(ValueElement element){
		List valueList = element.getValueList();

		// An empty list gives an empty string.
		if(valueList.size() <= 0){
			return "";
		} else if(valueList.size() != 1){
			StringBuffer buf = new StringBuffer();
			Iterator it = valueList.iterator();
			Double d = (Double) it.next();
			buf.append(this.formatSingleValue(element.getNumberSystem(), d));

			while(it.hasNext()){
				buf.append(", ");
				d = (Double) it.next();
				buf.append(this.formatSingleValue(element.getNumberSystem(), d));
			}

			return buf.toString();
		}

		return this.formatSingleValue(
			element.getNumberSystem(), (Double) valueList.get(0));
		}

}
