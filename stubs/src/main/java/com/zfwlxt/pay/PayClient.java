/**
 * Stand-in for the school platform's payment gateway, a billing service that is not rebuilt here.
 * It answers unpaid; only a test's own call to setPaid(true) makes it answer paid.
 */

package com.zfwlxt.pay;

public class PayClient {

	private static boolean paid = false;

	public static void setPaid(boolean paid) {
		PayClient.paid = paid;
	}

	/** Whether the order has been paid at the gateway. */
	public boolean pay(String orderNo, Float amount) {
		return paid;
	}
}
