/*
 * Holds the ordered list of unit categories that make up a unit set, and points each category back
 * at the set through setUnitSet when it is added by these methods. Every mutator reports the
 * change through the inherited firePropertyChange under the one property name unitCategoryList. A
 * whole-list replacement passes the old and new lists, an add passes null and the category, and a
 * removal passes the category and null.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnitSet
  extends AbstractUnit
{
  /**
   * list property name of unitCategoryList
   */
  public static final String PROP_NAME_UNIT_CATEGORY_LIST = "unitCategoryList";
  
  /**
   * Starts empty so getUnitCategoryList and indexOf work before any category is added.
   */
  private List unitCategoryList = new ArrayList();
  
  /**
   * default initializer.
   */
  public UnitSet()
  {
  }

  /**
   * The live list is returned, so changes made through it bypass setUnitCategoryList and fire no
   * event.
   */
  public List getUnitCategoryList()
  {
    return unitCategoryList;
  }
  
  public int indexOf( UnitCategory unitCategory )
  {
    return this.unitCategoryList.indexOf( unitCategory );
  }
  
  /**
   * Stores the given list itself, not a copy. Every element must be a UnitCategory or the cast
   * throws before the field is replaced, and a null list throws at iterator().
   */
  public void setUnitCategoryList( List unitCategoryList )
  {
    for( Iterator it = unitCategoryList.iterator(); it.hasNext(); )
    {
      UnitCategory unitCategory = (UnitCategory)it.next();
      unitCategory.setUnitSet( this );
    }
    
    List oldUnitCategoryList = this.unitCategoryList;
    this.unitCategoryList = unitCategoryList;
    super.firePropertyChange( UnitSet.PROP_NAME_UNIT_CATEGORY_LIST,
                            oldUnitCategoryList, unitCategoryList );
  }
  
  public void addUnitCategory( UnitCategory unitCategory )
  {
    unitCategory.setUnitSet( this );
    this.unitCategoryList.add( unitCategory );
    super.firePropertyChange( UnitSet.PROP_NAME_UNIT_CATEGORY_LIST,
                           null, unitCategory );
  }
  
  public void addUnitCategory( int index, UnitCategory unitCategory )
  {
    unitCategory.setUnitSet( this );
    this.unitCategoryList.add( index, unitCategory );  
    super.firePropertyChange( UnitSet.PROP_NAME_UNIT_CATEGORY_LIST,
                                     null, unitCategory );
  }
  
  /**
   * List.remove matches by equals and drops only the first match; no event fires when nothing
   * matched.
   */
  public void removeUnitCategory( UnitCategory unitCategory )
  {
    boolean result = this.unitCategoryList.remove( unitCategory );
    if ( result )
    {
      super.firePropertyChange( UnitSet.PROP_NAME_UNIT_CATEGORY_LIST,
                                unitCategory, null );
    }
  }
}
