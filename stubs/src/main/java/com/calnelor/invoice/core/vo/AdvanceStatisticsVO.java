package com.calnelor.invoice.core.vo;

import com.calnelor.invoice.core.constant.StatisticsType;

import lombok.Data;

import java.math.BigDecimal;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class AdvanceStatisticsVO {
    private String field;
    private StatisticsType type;
    private BigDecimal value;
    private String groupValue;
}
