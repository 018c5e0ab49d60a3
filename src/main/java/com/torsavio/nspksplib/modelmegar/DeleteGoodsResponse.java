package com.torsavio.nspksplib.modelmegar;

/**
 * Only NSPKSPLib names this class; no caller reads or writes a member of it.
 */
public class DeleteGoodsResponse {
}
