/*
 * Declares no members, so implementing it only marks a class as this type.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

public interface IAddTypeDyadicOperator {

}
