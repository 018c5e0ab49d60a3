package com.torsavio.nspksplib.modelmegar;

/**
 * The callers only hold it in arrays; none reads or writes a member of it.
 */
public class InsertGoodsResponse {
}
