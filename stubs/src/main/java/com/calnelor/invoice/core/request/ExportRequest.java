package com.calnelor.invoice.core.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExportRequest extends AdvanceRequest {
    private Long appId;
    /** ordered pool path to column title */
    private Map<String, String> exportFields;
    private Map<String, String> itemExportFields;
}
