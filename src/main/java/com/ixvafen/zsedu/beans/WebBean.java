/*
 * Declares a public class that has no fields and no methods.
 */
package com.ixvafen.zsedu.beans;

public class WebBean {
}
