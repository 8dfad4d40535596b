/*
 * Lists the accessor pairs Realm uses for a location record. The fields cover identity and state
 * strings, names and descriptions in IT and EN variants, cover images, a period, geography and a
 * set of rule values. Each field is reached through its realmGet$/realmSet$ pair, and writes on a
 * managed object need an open write transaction.
 */
package io.realm;

public interface it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$lastUpdate();
    public void realmSet$lastUpdate(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$simpleId();
    public void realmSet$simpleId(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$timezone();
    public void realmSet$timezone(String value);
    public String realmGet$nameIT();
    public void realmSet$nameIT(String value);
    public String realmGet$descriptionIT();
    public void realmSet$descriptionIT(String value);
    public String realmGet$nameEN();
    public void realmSet$nameEN(String value);
    public String realmGet$descriptionEN();
    public void realmSet$descriptionEN(String value);
    public String realmGet$coverImg();
    public void realmSet$coverImg(String value);
    public String realmGet$coverThumb();
    public void realmSet$coverThumb(String value);
    /**
     * periodStartDate and periodEndDate are Strings, so any ordering or range check on the period
     * depends on how callers format and parse them.
     */
    public String realmGet$periodStartDate();
    public void realmSet$periodStartDate(String value);
    public String realmGet$periodEndDate();
    public void realmSet$periodEndDate(String value);
    public String realmGet$cityCenter();
    public void realmSet$cityCenter(String value);
    /**
     * cityCenter and polygon are plain Strings, and no geometry type is stored here.
     */
    public String realmGet$polygon();
    public void realmSet$polygon(String value);
    public String realmGet$ruleRefundMethod();
    public void realmSet$ruleRefundMethod(String value);
    /**
     * The four numeric rule values are primitive doubles and cannot be null, unlike the String
     * rule fields around them.
     */
    public double realmGet$ruleMaxDiscount();
    public void realmSet$ruleMaxDiscount(double value);
    public double realmGet$ruleCoeffACI();
    public void realmSet$ruleCoeffACI(double value);
    public double realmGet$ruleCoeffACIIncPers();
    public void realmSet$ruleCoeffACIIncPers(double value);
    public double realmGet$rulePromoValue();
    public void realmSet$rulePromoValue(double value);
    /**
     * ruleAvailableTips, ruleAvailableProducts, products, ruleBaggageRanges and
     * ruleRechargeAmounts are each a single String rather than a Realm list.
     */
    public String realmGet$ruleAvailableTips();
    public void realmSet$ruleAvailableTips(String value);
    public String realmGet$ruleAvailableProducts();
    public void realmSet$ruleAvailableProducts(String value);
    public String realmGet$products();
    public void realmSet$products(String value);
    public String realmGet$ruleBaggageRanges();
    public void realmSet$ruleBaggageRanges(String value);
    public String realmGet$ruleRechargeAmounts();
    public void realmSet$ruleRechargeAmounts(String value);
    public String realmGet$ruleServiceType();
    public void realmSet$ruleServiceType(String value);
}
