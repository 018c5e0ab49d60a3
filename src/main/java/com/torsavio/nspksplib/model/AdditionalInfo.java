package com.torsavio.nspksplib.model;

import io.swagger.annotations.ApiModel;

/**
 * Only JsonUtil names this class; no caller reads or writes a member of it.
 */
@ApiModel(description = "")
public class AdditionalInfo {
}
