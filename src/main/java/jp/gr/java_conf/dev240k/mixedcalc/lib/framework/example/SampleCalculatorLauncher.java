/*
 * Feeds the sample calculator from standard input: one controller lives for the whole run and gets
 * each line in order until the stream ends.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * サンプル計算機の起動クラス
 * 標準入力から1行に1つのキー（0-9 . + - * / = C CE）を読み、入力が終わるまで計算機に渡します。
 */
public class SampleCalculatorLauncher {
	
	public static void main(String[] args) {
		// 値はキーごとに ElementModifyListenerImpl が表示する
		SampleCalculatorControler controler = new SampleCalculatorControler();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				// Trimming drops spaces around the key, so " 1 " reaches the controller as "1".
				controler.execute(line.trim());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
