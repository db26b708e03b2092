package com.calnelor.invoice.core.request;

import com.calnelor.invoice.core.constant.StatisticsType;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
@EqualsAndHashCode(callSuper = true)
public class AdvanceStatisticsRequest extends AdvanceRequest {
    /** pool path to what is computed over it */
    private Map<String, StatisticsType> statistics;
    /** pool path to group by, or null for one group */
    private String groupBy;
}
