/*
 * Holds one payment intent's id, client secret, label, status and Google Pay flag in a
 * process-wide singleton filled from server JSON. getInstance creates the shared object lazily and
 * clear drops it. The getters and setters read and write that shared object, not the receiver.
 * Three parsers accept a flat intent, a wrapper with label and paymentIntent, or a request
 * response that falls back to the wrapper shape, and each writes only the keys present.
 */
package it.talvelix.models;

import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.models.enums.PaymentStatusEnum;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class EAPaymentIntent {

   private String id = null;
   private String clientSecret = null;
   private String paymentLabel = null;
   private PaymentStatusEnum status = PaymentStatusEnum.NONE;
   /**
    * Each parser resets this receiver's flag to false before deciding, so an earlier true does not
    * survive a new parse.
    */
   public Boolean isGooglePay = null;
   private static EAPaymentIntent instance;

   protected EAPaymentIntent() {

      this.id = null;
      this.clientSecret = null;
      this.status = PaymentStatusEnum.NONE;
      this.isGooglePay = false;
      this.paymentLabel = null;
   }

   protected EAPaymentIntent(JSONObject paymentIntent) {

      if (paymentIntent != null) {
         this.isGooglePay = false;
         this.id = paymentIntent.optString("id", null);
         this.clientSecret = paymentIntent.optString("client_secret", null);
         if (paymentIntent.has("status")) {
            this.status = PaymentStatusEnum.fromString(paymentIntent.optString("status"));
         }
      }
   }

   public static EAPaymentIntent getInstance() {

      if (instance == null) {
         instance = new EAPaymentIntent();
      }

      return instance;
   }

   /**
    * Only the static reference is dropped. Callers keeping the old object still hold it, and the
    * next getInstance builds a new one.
    */
   public void clear() {

      instance = null;
   }

   public String getId() {

      return instance.id;
   }

   public void setId(String id) {

      instance.id = id;
   }

   public String getClientSecret() {

      return instance.clientSecret;
   }

   public void setClientSecret(String client_secret) {

      instance.clientSecret = client_secret;
   }

   @Nullable
   public String getPaymentLabel() {

      return instance.paymentLabel;
   }

   public void setPaymentLabel(String paymentLabel) {

      instance.paymentLabel = paymentLabel;
   }

   public PaymentStatusEnum getStatus() {

      return instance.status;
   }

   public void setStatus(PaymentStatusEnum status) {

      instance.status = status;
   }

   /**
    * Returns false instead of failing when clear has dropped the instance or the status was set to
    * null.
    */
   public Boolean isConfirmed() {
      return instance != null &&
             instance.status != null &&
             instance.status.isConfirmed();
   }

   /**
    * Missing keys keep their old values. A JSONException stops at that key but keeps the ones
    * already applied.
    */
   public void createOrUpdate(JSONObject paymentIntent) {

      if (paymentIntent != null) {
         try {
            this.isGooglePay = false;
            if (paymentIntent.has("id")) {
               this.setId(paymentIntent.getString("id"));
            }
            if (paymentIntent.has("client_secret")) {
               this.setClientSecret(paymentIntent.getString("client_secret"));
            }
            if (paymentIntent.has("status")) {
               this.setStatus(PaymentStatusEnum.fromString(paymentIntent.getString("status")));
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Returns true only when paymentIntent is an object, though the label is stored even when it is
    * not. A missing type counts as NONE for the Google Pay check.
    */
   public boolean createOrUpdatePaymentIntent(JSONObject intent) {

      this.isGooglePay = false;

      try {
         if (intent.has("label")) {
            this.setPaymentLabel(intent.getString("label"));
         }

         JSONObject payment = intent.optJSONObject("paymentIntent");
         if (payment != null) {

            PaymentMethodTypeEnum type = PaymentMethodTypeEnum.NONE;
            this.isGooglePay = (payment.has("type") ?
                                PaymentMethodTypeEnum.toEnum(payment.getString("type")) :
                                type)
                                  .isGooglePay();

            if (payment.has("id")) {
               this.setId(payment.getString("id"));
            }
            if (payment.has("client_secret")) {
               this.setClientSecret(payment.getString("client_secret"));
            }
            if (payment.has("status")) {
               this.setStatus(PaymentStatusEnum.fromString(payment.getString("status")));
            }
            // Runs after client_secret, so secret wins when both keys are present.
            if (payment.has("secret")) {
               this.setClientSecret(payment.getString("secret"));
            }

            return true;
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return false;
   }

   /**
    * Succeeds directly only for a Google Pay payment whose google_pay object has both secret and
    * state. Anything else is handed whole to createOrUpdatePaymentIntent, which resets
    * isGooglePay; an id and label written here before that fallback are kept.
    */
   public boolean createOrUpdateRequest(JSONObject response) {

      this.isGooglePay = false;

      try {
         JSONObject request = response.optJSONObject("request");
         if (request != null) {
            JSONObject payment = request.optJSONObject("payment");
            if (payment != null &&
                payment.has("type") &&
                (this.isGooglePay = PaymentMethodTypeEnum.toEnum(payment.getString("type"))
                                                         .isGooglePay())) {

               if (payment.has("id")) {
                  this.setId(payment.getString("id"));
               }

               if (payment.has("label")) {
                  this.setPaymentLabel(payment.getString("label"));
               }

               if (payment.has("google_pay")) {
                  JSONObject google_pay = payment.optJSONObject("google_pay");
                  if (google_pay != null &&
                      google_pay.has("secret") &&
                      google_pay.has("state")) {

                     this.setClientSecret(google_pay.getString("secret"));
                     this.setStatus(PaymentStatusEnum.fromString(google_pay.getString("state")));

                     return true;
                  }
               }
            }
         }

         return this.createOrUpdatePaymentIntent(response);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return false;
   }
}
