package com.jalnetor.game;

/**
 * Purchase hook supplied by the platform and held in JalneTorGame.paymentClient.
 */
public interface PaymentClient {

	public boolean hasPurchased();
	
	public void launchPurchase();
	
	public String getPrice();
	
}
