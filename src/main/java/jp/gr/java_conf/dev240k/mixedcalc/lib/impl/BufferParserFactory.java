/*
 * Gives every caller the same DefaultBufferParser, created once when the class loads.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

public final class BufferParserFactory {
	private static IBufferParser parser;

	static {
		BufferParserFactory.parser = new DefaultBufferParser();
	}

	private BufferParserFactory(){
	}

	public static IBufferParser getParser(){
		return BufferParserFactory.parser;
	}
}
