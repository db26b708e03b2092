package com.calnelor.invoice.core.vo;

import lombok.Data;

import java.util.List;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class PurchaserListVO {
    private Long total;
    private List<PurchaserMainVO> list;
}
