/*
 * Boots the libGDX game on Android and keeps track of a single in-app product through the billing
 * library. The activity registers itself as the game's payment client. initClient builds a client
 * and connects it; when setup succeeds, it reads owned purchases into the purchased flag and
 * asynchronously fetches the price for getPrice. launchPurchase and onResume use the client only
 * when it is ready, and otherwise rebuild it through initClient. Purchase results come back
 * through onPurchasesUpdated, which either sets the flag or shows a message in the game.
 */
package com.jalnetor.game.android;

import android.os.Bundle;
import android.os.Environment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.PaymentClient;

import java.util.ArrayList;
import java.util.List;

public class AndroidLauncher extends AndroidApplication implements PurchasesUpdatedListener, PaymentClient {
	/**
	 * The only product id this class reacts to: both the purchased flag and the price are taken
	 * only from entries whose SKU equals this value.
	 */
	private static final String SKU = "battlemage.survivalmode";
	private BillingClient mBillingClient;
	private JalneTorGame game;
	/**
	 * Set only to true, in updatePurchase; nothing in this class resets it.
	 */
	private boolean purchased;
	/**
	 * Returned by getPrice until the asynchronous SKU-details callback supplies a price for SKU;
	 * it keeps this text if setup or the query fails.
	 */
	private String priceString = "Unavailable";
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
	    game = new JalneTorGame();
		// Static hook through which game code calls back into this launcher; it is assigned before
		// initialize so it is already set when the game starts.
		JalneTorGame.paymentClient = this;
        initialize(game, config);
		// The instanceof check stops a recreated activity from replacing a CustomExceptionHandler
		// that is already installed.
		if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(Environment.getExternalStorageDirectory().getPath()));
		}
		initClient();

	}

	@Override
	public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
		// An OK code with a null list falls through to the generic branch and is shown as an error
		// code.
		if (responseCode == BillingClient.BillingResponse.OK
				&& purchases != null) {
			updatePurchase(purchases);

		} else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
			// Handle an error caused by a user cancelling the purchase flow.
			game.showmessage("purchase canceled");
		} else {
			// Handle any other error codes.
			game.showmessage("purchase error code: "+responseCode);
		}
	}
	@Override
	public void launchPurchase()
	{
		// When the client is not ready, no flow is launched on this call; initClient reconnects
		// and the user must ask again.
		if (mBillingClient!= null && mBillingClient.isReady()) {
			BillingFlowParams flowParams = BillingFlowParams.newBuilder()
					.setSku(SKU)
					.setType(BillingClient.SkuType.INAPP)
					.build();
			mBillingClient.launchBillingFlow(this, flowParams);
		}else{
			initClient();
		}
    }
    @Override
	public boolean hasPurchased()
	{
        return this.purchased;
    }
    @Override
    public void onDestroy() {
        mBillingClient.endConnection();
        super.onDestroy();
    }

	@Override
	public void onResume()
	{
		super.onResume();
		if (mBillingClient != null && mBillingClient.isReady()) {
			// Reading owned purchases on every resume picks up purchases that completed while the
			// activity was paused.
			Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
			updatePurchase(purchasesResult.getPurchasesList());
		}else{
			initClient();
		}
	}
    @Override
	public String getPrice()
	{
        return priceString;
	}


	/**
	 * A null or non-matching list leaves the flag as it was, so the flag never goes back to false.
	 */
	private void updatePurchase(List<Purchase> purchases){
		if(purchases != null) {
			for (Purchase purchase : purchases) {

				if (SKU.equals(purchase.getSku())) {
					this.purchased = true;
				}
			}
		}
	}


private void initClient()
{
	// Every call builds a new client and overwrites the field.
	mBillingClient= BillingClient.newBuilder(this).setListener(this).build();
	mBillingClient.startConnection(new BillingClientStateListener() {
		@Override
		public void onBillingSetupFinished(int billingResponseCode) {
			// For any other setup code, the flag and the price are left unchanged.
			if (billingResponseCode == BillingClient.BillingResponse.OK) {
				Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
				updatePurchase(purchasesResult.getPurchasesList());
				List<String> skuList = new ArrayList<> ();
				skuList.add(SKU);
				SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
				params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
				// The result arrives later on the listener, which writes priceString only for an
				// OK response whose list contains SKU.
				mBillingClient.querySkuDetailsAsync(params.build(),
						new SkuDetailsResponseListener() {
							@Override
							public void onSkuDetailsResponse(int responseCode,
															 List<SkuDetails> skuDetailsList) {
								if (responseCode == BillingClient.BillingResponse.OK
										&& skuDetailsList != null) {
									for (SkuDetails skuDetails : skuDetailsList) {
										String sku = skuDetails.getSku();
										String price = skuDetails.getPrice();
										if (SKU.equals(sku)) {
											priceString = price;
										}
									}
								}
							}
						});
			}
		}
		@Override
		public void onBillingServiceDisconnected() {
			// The connection is restarted on the next request
			// (launchPurchase / onResume call initClient()).
		}
	});
}
}
