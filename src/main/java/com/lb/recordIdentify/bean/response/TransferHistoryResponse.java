package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.app.pay.chanelprice.TransferHistory;

/**
 * Reply of last_transfer: data is null when this device never moved its data to an account.
 */
public class TransferHistoryResponse extends BaseResponse<TransferHistory> {
}
