package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit;

import java.beans.IntrospectionException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.MixedCalcLibraryInnerException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.MixedCalcLibraryUtil;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ElementUtil;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.MixedCalcPreferenceManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

import org.apache.commons.betwixt.io.BeanReader;
import org.apache.commons.betwixt.io.BeanWriter;
import org.xml.sax.SAXException;

/**
 * UnitManager bean class.
 */
public class UnitManager extends AbstractUnit implements IUnitManager {
	public static final String PROP_NAME_UNIT_SET = "unitSet";
	public static final String DEFAULT_UNIT_FILE_NAME = "unit.xml";
	
	/**
	 * Converter from xml stream to Java object.
	 */
	private BeanReader reader;
	
	/**
	 * enum type represents multiply.
	 */
	private static final int AS_MULTIPLY = 1;
	
	/**
	 * enum type represents divide.
	 */
	private static final int AS_DIVIDE = -1;

	/**
	 * Unit data.
	 */
	private UnitSet unitSet;
	
	/**
	 * Prepare bean parser object.
	 */
	private void initBeanReader() {
		this.reader = new BeanReader();
		// Primitive properties are read from child elements, not attributes, which the unit file
		// format relies on.
		this.reader.getXMLIntrospector().getConfiguration().setAttributesForPrimitives(false);
		// ID mapping is off so the same reader and writer settings round-trip the file without
		// added id attributes.
		this.reader.getBindingConfiguration().setMapIDs(false);
		try {
			reader.registerBeanClass("unitSet", UnitSet.class);
			reader.registerBeanClass("unitCategory", UnitCategory.class);
			reader.registerBeanClass("unit", Unit.class);
		} catch (IntrospectionException e) {
			String msg = MixedCalcLibraryUtil.getMessage("message.fatal.InvalidInternalFile", new String[] {DEFAULT_UNIT_FILE_NAME});
			LoggerUtil.fatal(getClass(), msg, e);
			throw new MixedCalcLibraryInnerException(msg, e);
		}
	}
	
	/**
	 * Constructor.
	 */
	public UnitManager() {
		initBeanReader();
	}

	/**
	 * @return unit data.
	 */
	public UnitSet getUnitSet() {
		return unitSet;
	}

	/**
	 * @param unitSet unit data to set.
	 */
	public void setUnitSet(UnitSet unitSet) {
		UnitSet oldUnitSet = this.unitSet;
		this.unitSet = unitSet;
		super.firePropertyChange(PROP_NAME_UNIT_SET, oldUnitSet, unitSet);
	}
	
	/**
	 * Get input stream of internal file.
	 * @return input stream of internal file. Null if failed.
	 */
	private InputStream getInternalFileInputStream() {
		// Looked up on the classpath, so this is the bundled copy rather than the user's file.
		return this.getClass().getClassLoader().getResourceAsStream(DEFAULT_UNIT_FILE_NAME);
	}
	
	/**
	 * @return
	 */
	private InputStream getDefaultFileInputStream() {
		try {
			return new BufferedInputStream(
					MixedCalcPreferenceManager.getFileInputStream(DEFAULT_UNIT_FILE_NAME));
		} catch (FileNotFoundException e) {
			String msg = MixedCalcLibraryUtil.getMessage("message.info.FileNotExist", new String[] {DEFAULT_UNIT_FILE_NAME});
			LoggerUtil.info(getClass(), msg);
			return null;
		}
	}
	
	/**
	 * @param is
	 * @return
	 * @throws IOException
	 * @throws SAXException
	 */
	private UnitSet loadInputStream(InputStream is) throws IOException, SAXException {
		// Passing null through lets load treat a missing user file the same as one that failed to
		// parse.
		if (is == null) {
			return null;
		}
		UnitSet unitSet;
		// The stream is closed here once parsed, whether or not the parse succeeds.
		try {
			unitSet = (UnitSet)this.reader.parse(is);
		} finally {
			is.close();
		}
		return unitSet;
	}
	
	/**
	 * Load unit information from default xml data.
	 * If failed, load unit information from internal file.
	 * If both are failed, throw exception.
	 * @throws MixedCalcLibraryInnerException if both loading from default file and internal file are failed.
	 */
	public void load() {
		
		// Load from default file.
		
		UnitSet unitSet = null;
		// The user's file wins; any read or parse error here is logged and the bundled file is
		// tried instead of failing.
		InputStream is = getDefaultFileInputStream();
		try {
			unitSet = loadInputStream(is);
		} catch (IOException e) {
			String msg = MixedCalcLibraryUtil.getMessage("message.error.InvalidPropertyFile", new String[] {DEFAULT_UNIT_FILE_NAME});
			LoggerUtil.error(getClass(), msg, e);
		} catch (SAXException e) {
			String msg = MixedCalcLibraryUtil.getMessage("message.error.InvalidPropertyFile", new String[] {DEFAULT_UNIT_FILE_NAME});
			LoggerUtil.error(getClass(), msg, e);
		}
		if (unitSet != null) {
			this.unitSet = unitSet;
			return;
		}
		
		// Load from internal file.
		
		// A failed parse leaves the reader unusable, so the internal file is read with a new one.
		initBeanReader();
		is = getInternalFileInputStream();
		if (is == null) {
			String msg = MixedCalcLibraryUtil.getMessage("message.fatal.MissingInternalFile", new String[] {DEFAULT_UNIT_FILE_NAME});
			LoggerUtil.fatal(getClass(), msg);
			throw new MixedCalcLibraryInnerException(msg);
		}
		if (LoggerUtil.isDebugEnabled(getClass())) {
			LoggerUtil.debug(getClass(), MixedCalcLibraryUtil.getMessage("message.debug.ParsingInternalFile", new String[] {DEFAULT_UNIT_FILE_NAME}));
		}
		try {
			unitSet = loadInputStream(is);
		} catch (IOException e) {
			String msg = MixedCalcLibraryUtil.getMessage("message.fatal.InvalidInternalFile", new String[] {DEFAULT_UNIT_FILE_NAME});
			LoggerUtil.fatal(getClass(), msg, e);
			throw new MixedCalcLibraryInnerException(msg, e);
		} catch (SAXException e) {
			String msg = MixedCalcLibraryUtil.getMessage("message.fatal.InvalidInternalFile", new String[] {DEFAULT_UNIT_FILE_NAME});
			LoggerUtil.fatal(getClass(), msg, e);
			throw new MixedCalcLibraryInnerException(msg, e);
		}
		if (unitSet == null) {
			String msg = MixedCalcLibraryUtil.getMessage("message.fatal.InvalidInternalFile", new String[] {DEFAULT_UNIT_FILE_NAME});
			LoggerUtil.fatal(getClass(), msg);
			// Null from the parser is treated like a parse error, so unitSet is never left null on
			// return.
			throw new MixedCalcLibraryInnerException(msg);
		}
		// Assigned directly, so no unitSet property event fires on load.
		this.unitSet = unitSet;
	}
	
	/**
	 * Prepare object to convert Java object to xml stream.
	 * @param writer
	 */
	private void initBeanWriter(BeanWriter writer) {
		writer.enablePrettyPrint();
		writer.getBindingConfiguration().setMapIDs(false);
	}
	
	/**
	 * @return
	 * @throws FileNotFoundException
	 */
	private OutputStream getDefaultOutputStream() throws FileNotFoundException {
		return new BufferedOutputStream(
				MixedCalcPreferenceManager.getFileOutputStream(DEFAULT_UNIT_FILE_NAME));
	}
	
	/**
	 * @param os
	 * @throws IOException
	 * @throws SAXException
	 * @throws IntrospectionException
	 */
	private void saveOutputStream(OutputStream os) throws IOException, SAXException, IntrospectionException {
		// The stream is neither flushed nor closed here; the callers own it.
		BeanWriter writer = new BeanWriter(os, "UTF-8");
		initBeanWriter(writer);
		writer.writeXmlDeclaration("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		writer.write(unitSet);
	}
	
	/**
	 * @param os
	 * @throws IOException
	 * @throws SAXException
	 * @throws IntrospectionException
	 */
	public void save(OutputStream os) throws IOException, SAXException, IntrospectionException {
		saveOutputStream(os);
	}

	/**
	 * Save unit information to default xml data.
	 * @throws IOException
	 * @throws SAXException
	 * @throws IntrospectionException
	 */
	public void save() throws IOException, SAXException, IntrospectionException {
		OutputStream os = getDefaultOutputStream();
		try {
			saveOutputStream(os);
		} finally {
			os.close();
		}
	}

	/**
	 * @param path
	 * @throws IOException
	 * @throws SAXException
	 * @throws IntrospectionException
	 */
	public void save(String path) throws IOException, SAXException, IntrospectionException {
		OutputStream os = new BufferedOutputStream(new FileOutputStream(path));
		try {
			saveOutputStream(os);
		} finally {
			os.close();
		}
	}

	/**
	 * @param unitFrom
	 * @param unitTo
	 * @return
	 */
	private double getRateBetweenUnit(Unit unitFrom, Unit unitTo) {
		UnitCategory unitCategoryFrom = unitFrom.getUnitCategory();
		UnitCategory unitCategoryTo = unitTo.getUnitCategory();
		
		// A rate of 1.0 in every early return means incompatible or unplaced units keep their
		// number unchanged.
		if (unitCategoryFrom == null || unitCategoryTo == null) {
			return 1.0;
		}
		
		if (unitCategoryFrom.getDimensionOfLength() != unitCategoryTo.getDimensionOfLength()) {
			return 1.0;
		}
		if (unitCategoryFrom.getDimensionOfMass() != unitCategoryTo.getDimensionOfMass()) {
			return 1.0;
		}
		if (unitCategoryFrom.getDimensionOfTime() != unitCategoryTo.getDimensionOfTime()) {
			return 1.0;
		}
		
		// Dimensionless categories are all zero, so only the same category counts as convertible;
		// this keeps unrelated dimensionless units apart.
		if (unitCategoryFrom.getDimensionOfLength() == 0
				&& unitCategoryFrom.getDimensionOfMass() == 0
				&& unitCategoryFrom.getDimensionOfTime() == 0
				&& !unitCategoryFrom.equals(unitCategoryTo)) {
			return 1.0;
		}
		
		// For example, a unit with rate 1000 converted to one with rate 1 gives 1000 / 1 = 1000.
		return unitFrom.getRate() / unitTo.getRate();
	}
	
	/**
	 * @param element
	 * @param unitTo
	 * @return
	 */
	public ValueElement convertUnit(ValueElement element, Unit unitTo) {
		Unit unitFrom = element.getUnit();
		double rate;
		if (unitFrom != null) {
			rate = getRateBetweenUnit(unitFrom, unitTo);
		} else {
			rate = 1.0;
		}
		// A null source unit just relabels the value with unitTo.
		ValueElement result = ElementUtil.multiply(element, rate);
		result.setUnit(unitTo);
		return result;
	}
	
	/**
	 * @param unit1
	 * @param unit2
	 * @param calculateAs
	 * @return
	 */
	private RatedUnit calculateUnits(Unit unit1, Unit unit2, int calculateAs) {
		
		// unit1
		int unit1DimOfLength;
		int unit1DimOfMass;
		int unit1DimOfTime;
		double unit1Rate;
		if (unit1 != null) {
			unit1DimOfLength = unit1.getUnitCategory().getDimensionOfLength();
			unit1DimOfMass   = unit1.getUnitCategory().getDimensionOfMass();
			unit1DimOfTime   = unit1.getUnitCategory().getDimensionOfTime();
			unit1Rate = unit1.getRate();
		} else {
			unit1DimOfLength = 0;
			unit1DimOfMass   = 0;
			unit1DimOfTime   = 0;
			unit1Rate = 1.0;
		}
		
		// unit2
		int unit2DimOfLength;
		int unit2DimOfMass;
		int unit2DimOfTime;
		double unit2Rate;
		if (unit2 != null) {
			unit2DimOfLength = unit2.getUnitCategory().getDimensionOfLength();
			unit2DimOfMass   = unit2.getUnitCategory().getDimensionOfMass();
			unit2DimOfTime   = unit2.getUnitCategory().getDimensionOfTime();
			unit2Rate = unit2.getRate();
		} else {
			unit2DimOfLength = 0;
			unit2DimOfMass   = 0;
			unit2DimOfTime   = 0;
			unit2Rate = 1.0;
		}
		
		// Return value set
		if (unit1DimOfLength == 0 && unit2DimOfLength == 0
				&& unit1DimOfMass == 0 && unit2DimOfMass == 0
				&& unit1DimOfTime == 0 && unit2DimOfTime == 0) {
			// If there is no dimension information of both units, return value is composed to unit1 or unit2 which has unit information.
			RatedUnit ratedUnit = new RatedUnit();
			if (unit1 != null) {
				ratedUnit.unit = unit1;
			} else {
				ratedUnit.unit = unit2;
			}
			ratedUnit.rate = 1.0;
			return ratedUnit;
		}
		
		// Calculate composed unit as multiply or divide.
		final int sign = (calculateAs == AS_MULTIPLY)? 1: -1;
		final int dimOfLength = unit1DimOfLength + sign * unit2DimOfLength;
		final int dimOfMass   = unit1DimOfMass   + sign * unit2DimOfMass;
		final int dimOfTime   = unit1DimOfTime   + sign * unit2DimOfTime;
		
		// Calculate rate of composed unit.
		final double rate = (calculateAs == AS_MULTIPLY)? unit1Rate * unit2Rate: unit1Rate / unit2Rate;
		
		// The dimensions cancelled, so the result is a bare number carrying the whole rate.
		if (dimOfLength == 0 && dimOfMass == 0 && dimOfTime == 0) {
			RatedUnit ratedUnit = new RatedUnit();
			ratedUnit.unit = null;
			ratedUnit.rate = rate;
			return ratedUnit;
		}
		
		// Search unit.
		final Unit unit = searchUnit(dimOfLength, dimOfMass, dimOfTime, rate);
		if (unit == null) {
			// If there are no units corresponding to the composed dimension, return no unit.
			RatedUnit ratedUnit = new RatedUnit();
			ratedUnit.unit = null;
			// Rate 1.0 here drops the composed rate when no unit matches.
			ratedUnit.rate = 1.0;			
			return ratedUnit;
		}
		RatedUnit ratedUnit = new RatedUnit();
		ratedUnit.unit = unit;
		// For example, a composed rate of 3.6 matched to a unit of rate 1 leaves 3.6 to apply to
		// the value.
		ratedUnit.rate = rate / unit.getRate();
		return ratedUnit;
	}
	
	/**
	 * @param unit1
	 * @param unit2
	 * @return
	 */
	public RatedUnit multiplyUnits(Unit unit1, Unit unit2) {
		return calculateUnits(unit1, unit2, AS_MULTIPLY);
	}
	
	/**
	 * @param unit1
	 * @param unit2
	 * @return
	 */
	public RatedUnit divideUnits(Unit unit1, Unit unit2) {
		return calculateUnits(unit1, unit2, AS_DIVIDE);
	}
	
	/**
	 * @param dimOfLength
	 * @param dimOfMass
	 * @param dimOfTime
	 * @return null if only UnitCategory which has coincided dimension is not listed.
	 */
	public UnitCategory searchUnitCategory(int dimOfLength, int dimOfMass, int dimOfTime) {
		if (this.unitSet == null) {
			return null;
		}
		if (this.unitSet.getUnitCategoryList() == null) {
			return null;
		}
		// The first category whose exponents match is returned, so list order decides between
		// duplicates.
		for (Iterator it = this.unitSet.getUnitCategoryList().iterator(); it.hasNext();) {
			UnitCategory unitCategory = (UnitCategory)it.next();
			if (unitCategory.getDimensionOfLength() == dimOfLength
					&& unitCategory.getDimensionOfMass() == dimOfMass
					&& unitCategory.getDimensionOfTime() == dimOfTime) {
				return unitCategory;
			}
		}
		return null;
	}
	
	/**
	 * @param dimOfLength
	 * @param dimOfMass
	 * @param dimOfTime
	 * @param rate
	 * @return null if only Unit which has coincided dimesion and the closest rate is not listed.
	 */
	public Unit searchUnit(int dimOfLength, int dimOfMass, int dimOfTime, double rate) {
		UnitCategory unitCategory = searchUnitCategory(dimOfLength, dimOfMass, dimOfTime);
		if (unitCategory == null) {
			return null;
		}
		
		// Distance is compared on a log scale, so 10 and 1000 are equally near 100.
		final double logRateRequired = Math.log10(rate);
		Unit unitNearest = null;
		double logRateDiffNearest = Double.POSITIVE_INFINITY;
		for (Iterator it = unitCategory.getUnitList().iterator(); it.hasNext();) {
			Unit unit = (Unit)it.next();
			final double logRate = Math.log10(unit.getRate());
			final double logRateDiff = Math.abs(logRate - logRateRequired);
			// Strict less-than keeps the earlier unit on ties; a non-positive rate gives NaN and
			// is never chosen.
			if (logRateDiff < logRateDiffNearest) {
				unitNearest = unit;
				logRateDiffNearest = logRateDiff;
			}
		}
		return unitNearest;
	}
}
