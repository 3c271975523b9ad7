/*
 * Maps each key mnemonic to a single action instance and returns that instance on lookup. The
 * constructor fills the map once with the digit and period buffer editors, the four arithmetic
 * operators plus equals, and the two clear actions. Callers then dispatch on the kind of action
 * they receive.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import java.util.HashMap;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IAction;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IActionManager;

class ActionManagerImpl implements IActionManager
{
	/**
	 * Holds mnemonic-to-action entries. The map is raw, so getAction must cast what it reads.
	 */
	private HashMap actionMap;
	
	private void initializeActionMap()
	{
		// Creates the map only if it is missing. Each put replaces any entry with the same key, so
		// running this again only swaps in new instances.
		if (actionMap == null)
		{
			actionMap = new HashMap();
		}

		// key inputs
		actionMap.put("0", new Key0BufferEditor());
		actionMap.put("1", new Key1BufferEditor());
		actionMap.put("2", new Key2BufferEditor());
		actionMap.put("3", new Key3BufferEditor());
		actionMap.put("4", new Key4BufferEditor());
		actionMap.put("5", new Key5BufferEditor());
		actionMap.put("6", new Key6BufferEditor());
		actionMap.put("7", new Key7BufferEditor());
		actionMap.put("8", new Key8BufferEditor());
		actionMap.put("9", new Key9BufferEditor());
		actionMap.put(".", new PeriodBufferEditor());
		
		// dyadic operators
		actionMap.put("+", new AddDyadicOperator());
		actionMap.put("-", new SubtractDyadicOperator());
		actionMap.put("*", new MultipleDyadicOperator());
		actionMap.put("/", new DivideDyadicOperator());
		actionMap.put("=", new EqualDyadicOperator());
		
		// general actions
		actionMap.put("C", new ClearAllAction());
		actionMap.put("CE", new ClearLastElementAction());
	}
	
	public ActionManagerImpl()
	{
		initializeActionMap();
	}
	
	/**
	 * Returns null for a mnemonic that was never registered. A known key gives back the same
	 * shared instance on every call.
	 */
	public IAction getAction(String strMnemonic)
	{
		return (IAction) actionMap.get(strMnemonic);
	}
}
