package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.OutputStream;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

import org.xml.sax.SAXException;

/**
 * Holds one UnitSet and converts values and combines units by their length, mass and time
 * dimensions.
 */
public interface IUnitManager {
	/**
	 * @return unitSet.
	 */
	public UnitSet getUnitSet();
	
	/**
	 * @param unitSet unitSet to set.
	 */
	public void setUnitSet(UnitSet unitSet);

	/**
	 * Load unit information from default xml data.
	 */
	public void load();
	
	/**
	 * @param os
	 * @throws IOException
	 * @throws SAXException
	 * @throws IntrospectionException
	 */
	public void save(OutputStream os) throws IOException, SAXException, IntrospectionException;
	
	/**
	 * Save unit information to default xml data.
	 * @throws IOException
	 * @throws SAXException
	 * @throws IntrospectionException
	 */
	public void save() throws IOException, SAXException, IntrospectionException;
	
	/**
	 * @param path
	 * @throws IOException
	 * @throws SAXException
	 * @throws IntrospectionException
	 */
	public void save(String path) throws IOException, SAXException, IntrospectionException;
	
	/**
	 * @param element
	 * @param unitTo
	 * @return
	 */
	public ValueElement convertUnit(ValueElement element, Unit unitTo);
	
	/**
	 * @param unit1
	 * @param unit2
	 * @return
	 */
	public RatedUnit multiplyUnits(Unit unit1, Unit unit2);
	
	/**
	 * @param unit1
	 * @param unit2
	 * @return
	 */
	public RatedUnit divideUnits(Unit unit1, Unit unit2);
}
