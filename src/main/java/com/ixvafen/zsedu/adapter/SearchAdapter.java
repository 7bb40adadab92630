/*
 * Declares an empty class with no members and no declared supertype.
 */
package com.ixvafen.zsedu.adapter;

public class SearchAdapter {
}
