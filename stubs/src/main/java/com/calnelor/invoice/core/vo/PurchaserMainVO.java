package com.calnelor.invoice.core.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Map;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class PurchaserMainVO {
    private Long id;
    private String invoiceNo;
    private String invoiceCode;
    private String paperDrewDate;
    private BigDecimal amountWithoutTax;
    private BigDecimal taxAmount;
    private BigDecimal amountWithTax;
    private BigDecimal effectiveTaxAmount;
    private String purchaserName;
    private String purchaserTaxNo;
    private Long purchaserTenantId;
    private String purchaserCompanyId;
    private String purchaserOrgId;
    private String purchaserAddrTel;
    private String purchaserBankNameAccount;
    private String sellerName;
    private String sellerTaxNo;
    private String sellerAddrTel;
    private String sellerBankNameAccount;
    private String checkCode;
    private String cipherText;
    private String invoiceColor;
    private String authUse;
    private String cashierName;
    private String checkerName;
    private String invoicerName;
    private String remark;
    /** times are epoch milliseconds */
    private Long veriRequestTime;
    private Long veriResponseTime;
    private Long authRequestTime;
    private Long authResponseTime;
    private Long checkTime;
    private Map<String, Object> businessExtend;
    private Map<String, Object> invoiceExtend;
}
