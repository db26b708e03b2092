package com.calnelor.invoice.core.request;

import lombok.Data;

import java.util.List;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class AdvanceRequest {
    private List<QueryCondition> conditions;
}
