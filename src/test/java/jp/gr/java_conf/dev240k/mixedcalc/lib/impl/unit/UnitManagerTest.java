/*
 * Exercises UnitManager against the unit set it loads: the loaded categories and units, saving and
 * reloading, unit conversion, unit multiplication and searches by dimension. setUp runs before
 * each test and calls load before getUnitSet. It then picks categories and units by fixed list
 * positions, so every test depends on the order of the loaded unit data. validateDefaultUnitSet
 * holds the expected shape of that data and is shared by the load test and by the fallback check
 * after a broken user file.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit;

import java.beans.IntrospectionException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.MixedCalcPreferenceManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

import org.xml.sax.SAXException;

public class UnitManagerTest
  extends AbstractMixedCalcLibraryTestCase
{
  private UnitManager unitManager = null;
  private UnitSet unitSet = null;
  
  private UnitCategory unitCategoryLength = null;
  private Unit unitMeter = null;
  private Unit unitKilometer = null;
  private Unit unitMillimeter = null;
  
  private UnitCategory unitCategoryMass = null;
  private Unit unitKilogram = null;
  
  private UnitCategory unitCategoryArea = null;
  private Unit unitMeter2 = null;
  

  /*
   * @see TestCase#setUp()
   */
  protected void setUp()
    throws Exception
  {
    super.setUp();

    this.unitManager = new UnitManager();
    this.unitManager.load();
    
    this.unitSet = this.unitManager.getUnitSet();
    
    // Position 1 is the length category, as validateDefaultUnitSet checks. Within it, position 0
    // is m and position 3 is mm, while position 1 is taken to be the kilometre unit that
    // testMultiplyUnits and testSearchUnitIntIntIntDouble rely on.
    this.unitCategoryLength = (UnitCategory)this.unitSet.getUnitCategoryList().get( 1 );
    this.unitMeter = (Unit)this.unitCategoryLength.getUnitList().get( 0 );
    this.unitKilometer = (Unit)this.unitCategoryLength.getUnitList().get( 1 );
    this.unitMillimeter = (Unit)this.unitCategoryLength.getUnitList().get( 3 );
    
    // Positions 2 and 4 are not checked by validateDefaultUnitSet, so the mass and area tests fail
    // if the loaded order changes.
    this.unitCategoryMass = (UnitCategory)this.unitSet.getUnitCategoryList().get( 2 );
    this.unitKilogram = (Unit)this.unitCategoryMass.getUnitList().get( 0 );
    
    this.unitCategoryArea = (UnitCategory)this.unitSet.getUnitCategoryList().get( 4 );
    this.unitMeter2 = (Unit)this.unitCategoryArea.getUnitList().get( 0 );
  }
  
  
  private void validateDefaultUnitSet( UnitSet unitSet )
  {
    // validation for unitSet
    List unitCategoryList = unitSet.getUnitCategoryList();
    // Seven categories are expected; only none (all dimensions 0) and length (length dimension 1)
    // are inspected further.
    assertEquals( 7, unitCategoryList.size() );
    
    // validation for none category
    UnitCategory unitCategoryNone = (UnitCategory)unitCategoryList.get( 0 );
    assertEquals( "none", unitCategoryNone.getName() );
    assertEquals( 0, unitCategoryNone.getDimensionOfLength() );
    assertEquals( 0, unitCategoryNone.getDimensionOfMass() );
    assertEquals( 0, unitCategoryNone.getDimensionOfTime() );
    
    // validation for length category
    UnitCategory unitCategoryLength = (UnitCategory)unitCategoryList.get( 1 );
    assertEquals( "length", unitCategoryLength.getName() );
    assertEquals( 1, unitCategoryLength.getDimensionOfLength() );
    assertEquals( 0, unitCategoryLength.getDimensionOfMass() );
    assertEquals( 0, unitCategoryLength.getDimensionOfTime() );
    
    List unitList = unitCategoryLength.getUnitList();
    assertEquals( 4, unitList.size() );
    
    // validation for meter unit
    Unit unitMeter = (Unit)unitList.get( 0 );
    assertEquals( "m", unitMeter.getName() );
    assertEquals( "m", unitMeter.getSign() );
    assertEquals( 1.0, unitMeter.getRate(), 1.0E-3 );
    
    // validation for millimeter unit
    Unit unitMilliMeter = (Unit)unitList.get( 3 );
    assertEquals( "mm", unitMilliMeter.getName() );
    assertEquals( "mm", unitMilliMeter.getSign() );
    // Rates are relative to m, which has rate 1.0, so 1 mm is 1/1000, checked to within 1.0E-6.
    assertEquals( 1.0 / 1000, unitMilliMeter.getRate(), 1.0E-6 );
  }
  

  public void testLoad()
  {
    this.validateDefaultUnitSet( this.unitSet );
  }

  /**
   * Has no body, so it passes without exercising anything.
   */
  public void testSave()
    throws IOException, SAXException, IntrospectionException
  {
  }
  
  /**
   * What save() writes to the user's file, load() reads back; a user file that does not parse
   * gives the bundled set.
   */
  public void testSaveUserFileLoadsBack()
    throws IOException, SAXException, IntrospectionException
  {
    // Built from the same home directory and default file name that UnitManager uses, so the save
    // and the broken file below are what load() reads.
    File file = new File( MixedCalcPreferenceManager.getMixedCalcHomeDir(), UnitManager.DEFAULT_UNIT_FILE_NAME );
    // mkdirs creates the home directory if it is missing, so the save and the FileWriter below can
    // create the file.
    file.getParentFile().mkdirs();
    try
    {
      // Renames the meter unit in the set loaded by setUp; a fresh UnitManager must then read the
      // new name back from the saved file.
      this.unitMeter.setName( "metre" );
      this.unitManager.save();
      UnitManager loaded = new UnitManager();
      loaded.load();
      UnitCategory length = (UnitCategory)loaded.getUnitSet().getUnitCategoryList().get( 1 );
      assertEquals( "metre", ((Unit)length.getUnitList().get( 0 )).getName() );

      FileWriter writer = new FileWriter( file );
      // The elements are left unclosed so the file fails to parse, and load() is expected to fall
      // back to the full default set.
      writer.write( "<unitSet><unitCategory>" );
      writer.close();
      loaded = new UnitManager();
      loaded.load();
      this.validateDefaultUnitSet( loaded.getUnitSet() );
    }
    finally
    {
      // Deleted even when an assertion fails, so later tests do not load this file.
      file.delete();
    }
  }
  
  public void testSaveString()
    throws IOException, SAXException, IntrospectionException
  {
    String path = "unit_test.xml";
    File file = new File( path );
    LoggerUtil.info( this.getClass(), "output path: " + file.getAbsolutePath() );
    // Writes unit_test.xml under the working directory; with no assertion, the test fails only if
    // save throws.
    this.unitManager.save( path );
  }
  
  public void testConvertUnit()
  {
    LoggerUtil.info( this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + getName() + "()" );
    
    double[] val1 = { 5.0, 0.2 };
    ValueElement value1 = new ValueElement( val1 );
    value1.setUnit( this.unitMillimeter );
    
    ValueElement value2 = this.unitManager.convertUnit( value1, this.unitMeter );
    // 5 mm × 1/1000 = 0.005 m and 0.2 mm → 0.0002 m; each tolerance is a thousandth of the
    // expected value.
    assertEquals( 0.005, ((Double)value2.getValueList().get( 0 )).doubleValue(),
                     0.000005 );
    assertEquals( 0.0002, ((Double)value2.getValueList().get( 1 )).doubleValue(),
                          0.0002E-3 );
    assertEquals( "m", value2.getUnit().getName() );
    
    // value1 keeps its numbers and unit, so convertUnit returns a new element instead of changing
    // its argument.
    assertEquals( 5, ((Double)value1.getValueList().get( 0 )).doubleValue(),
                     0.000005 );
    assertEquals( 0.2, ((Double)value1.getValueList().get( 1 )).doubleValue(),
                       0.2E-3 );
    assertEquals( "mm", value1.getUnit().getName() );
    
    // m to kg crosses categories; the test expects the numbers unchanged and only the unit
    // replaced.
    ValueElement value3 = this.unitManager.convertUnit( value2, this.unitKilogram );
    assertEquals( 0.005, ((Double)value3.getValueList().get( 0 )).doubleValue(),
        0.000005 );
    assertEquals( 0.0002, ((Double)value3.getValueList().get( 1 )).doubleValue(),
          0.0002E-3 );
    assertEquals( "kg", value3.getUnit().getName() );
  }
  
  public void testMultiplyUnits()
  {
    RatedUnit ratedUnit = this.unitManager.multiplyUnits( this.unitMeter, this.unitKilometer );
    assertEquals( this.unitMeter2, ratedUnit.unit );
    // The m rate of 1 times the km rate of 1000 gives 1000, with the result unit being the first
    // unit of the area category.
    assertEquals( 1 * 1000.0, ratedUnit.rate, 0.001 );
  }

  public void testSearchUnitIntIntIntDouble()
  {
    // Arguments are the length, mass and time dimensions and a rate; the test expects the
    // kilometre unit for length 1 at rate 100.0.
    Unit unit = this.unitManager.searchUnit( 1, 0, 0, 100.0 );
    assertEquals( this.unitKilometer, unit );
    
    // can't find. returns null.
    unit = this.unitManager.searchUnit( 1, 0, 1, 0.01 );
    assertNull( unit );
  }

  public void testSearchUnitCategoryIntIntInt()
  {
    // search by length, mass, time dimension
    UnitCategory unitCategory = this.unitManager.searchUnitCategory( 0, 1, 0 );
    assertEquals( this.unitCategoryMass, unitCategory );
    
    // can't find. return null.
    unitCategory = this.unitManager.searchUnitCategory( 0, 2, 0 );
    assertNull( unitCategory );
  }
}
