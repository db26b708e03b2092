package com.calnelor.phoenix.pim.client.model;

import lombok.Data;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class MsPimInvoiceRow {
    private Long id;
    private String invoiceType;
    private String invoiceNo;
    private String invoiceCode;
    private String status;
    private String purchaserName;
    private String purchaserTaxNo;
    private String purchaserGroupId;
    private String purchaserCompanyId;
    private String purchaserOrgId;
    private String sellerName;
    private String sellerTaxNo;
    private String amountWithoutTax;
    private String taxAmount;
    private String amountWithTax;
    private String paperDrewDate;
    private String checkCode;
    private String cipherText;
    private String invoiceOrig;
    private String authStatus;
    private String redStatus;
    private String invoiceColor;
    private String effectiveTaxAmount;
    private String authUse;
    private String purchaserAddrTel;
    private String purchaserBankNameAccount;
    private String sellerAddrTel;
    private String sellerBankNameAccount;
    private String cashierName;
    private String checkerName;
    private String invoicerName;
    private String remark;
    private String authStyle;
    private String authRequestUserName;
    private String createTime;
    private String updateTime;
    private String redTime;
    private String recogResponseTime;
    private String veriRequestTime;
    private String veriResponseTime;
    private String authSyncTime;
    private String authRequestTime;
    private String authResponseTime;
    private String matchTime;
    private String reportTime;
    private String paymentTime;
    private String warnTime;
    private String checkTime;
    private String auditTime;
    private String signForTime;
}
