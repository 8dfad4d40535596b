/*
 * Defines a Realm-persisted record for one location. It holds identity fields, Italian and English
 * names and descriptions, cover image references, geographic strings, a validity period, several
 * rule values and update metadata. Every public getter and setter delegates to a matching
 * realmGet$ or realmSet$ accessor, and only those accessors touch the fields. That indirection
 * lets a Realm proxy subclass override the accessors so a managed object reads and writes the
 * database, while a plain instance made with new just uses its own fields. There is no shared
 * state beyond these fields and no required call order.
 */
package it.talvelix.models.realm_objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface;

/**
 * Implementing the proxy interface obliges the class to declare one realmGet$ and one realmSet$
 * method per persisted field. Adding or renaming a field therefore means changing the field, its
 * accessor pair and its getter/setter pair together.
 */
public class EA_LocationRealm extends RealmObject
        implements it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface {

    /**
     * Realm keeps the primary key unique within the table. Copying in a second object with the
     * same _id fails with copyToRealm and overwrites the stored record with copyToRealmOrUpdate.
     */
    @PrimaryKey
    private String _id;
    /**
     * A second identifier stored alongside _id; unlike _id it carries no uniqueness constraint.
     */
    private String simpleId;
    /**
     * Stored as free text; no set of allowed values is enforced here.
     */
    private String state;
    /**
     * Each localized text is an IT/EN pair of independent columns, so one can be null while the
     * other is set; nothing here chooses between them.
     */
    private String nameIT;
    private String nameEN;
    private String descriptionIT;
    private String descriptionEN;
    /**
     * Image references are plain strings; nothing here checks that they are well-formed.
     */
    private String coverImg;
    private String coverThumb;
    /**
     * cityCenter and polygon hold geographic data as raw strings, so the coordinate format is a
     * contract between writer and reader and this class does no parsing.
     */
    private String cityCenter;
    private String polygon;
    /**
     * The period bounds are strings, not dates, so comparing them needs parsing by the caller.
     * Nothing here checks that the start precedes the end.
     */
    private String periodStartDate;
    private String periodEndDate;
    private String ruleRefundMethod;
    /**
     * Numeric rule fields are primitive doubles, so a value that was never set reads 0.0 rather
     * than null. Callers cannot tell an absent value from a real zero.
     */
    private double ruleCoeffACI;
    private double ruleCoeffACIIncPers;
    /**
     * List-like rules such as available products, recharge amounts, baggage ranges and tips are
     * each packed into a single string column, with the encoding decided by whoever writes them.
     */
    private String ruleAvailableProducts;
    private String ruleRechargeAmounts;
    private String ruleBaggageRanges;
    private String ruleAvailableTips;
    /**
     * Stored as text like the period dates, not as a numeric timestamp.
     */
    private String lastUpdate;
    private String ruleServiceType;
    /**
     * Kept separately from ruleAvailableProducts; the class stores both and does not relate them.
     */
    private String products;
    private String countryCode;
    /**
     * Zone text is stored as given; nothing here combines it with the period dates.
     */
    private String timezone;
    /**
     * Like the other rule doubles, these default to 0.0 and have no range checks, so for example a
     * negative discount cap is stored as given.
     */
    private double rulePromoValue;
    private double ruleMaxDiscount;


    /**
     * Realm creates managed objects as instances of a proxy subclass, and for those, injecting the
     * object context binds the instance to its Realm before any accessor runs. A plain new
     * EA_LocationRealm() fails the instanceof test, skips this step and stays an unmanaged,
     * in-memory object until copied into a Realm.
     */
    public EA_LocationRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters go through realmGet$ so a managed proxy can override the accessor and read the
     * database. Reading the field directly on a managed object would return the unset Java default
     * instead.
     */
    public String get_id() {
        return realmGet$_id();
    }

    /**
     * Setters likewise call realmSet$ so writes on a managed object reach the database, which
     * requires an open write transaction. On an unmanaged object they only assign the field.
     */
    public void set_id(String _id) {
        this.realmSet$_id(_id);
    }

    public String getSimpleId() {
        return realmGet$simpleId();
    }

    public void setSimpleId(String simpleId) {
        this.realmSet$simpleId(simpleId);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        this.realmSet$state(state);
    }

    public String getNameIT() {
        return realmGet$nameIT();
    }

    public void setNameIT(String nameIT) {
        this.realmSet$nameIT(nameIT);
    }

    public String getNameEN() {
        return realmGet$nameEN();
    }

    public void setNameEN(String nameEN) {
        this.realmSet$nameEN(nameEN);
    }

    public String getDescriptionIT() {
        return realmGet$descriptionIT();
    }

    public void setDescriptionIT(String descriptionIT) {
        this.realmSet$descriptionIT(descriptionIT);
    }

    public String getDescriptionEN() {
        return realmGet$descriptionEN();
    }

    public void setDescriptionEN(String descriptionEN) {
        this.realmSet$descriptionEN(descriptionEN);
    }

    public String getCoverImg() {
        return realmGet$coverImg();
    }

    public void setCoverImg(String coverImg) {
        this.realmSet$coverImg(coverImg);
    }

    public String getCoverThumb() {
        return realmGet$coverThumb();
    }

    public void setCoverThumb(String coverThumb) {
        this.realmSet$coverThumb(coverThumb);
    }

    public String getCityCenter() {
        return realmGet$cityCenter();
    }

    public void setCityCenter(String cityCenter) {
        this.realmSet$cityCenter(cityCenter);
    }

    public String getPolygon() {
        return realmGet$polygon();
    }

    public void setPolygon(String polygon) {
        this.realmSet$polygon(polygon);
    }

    public String getPeriodStartDate() {
        return realmGet$periodStartDate();
    }

    public void setPeriodStartDate(String periodStartDate) {
        this.realmSet$periodStartDate(periodStartDate);
    }

    public String getPeriodEndDate() {
        return realmGet$periodEndDate();
    }

    public void setPeriodEndDate(String periodEndDate) {
        this.realmSet$periodEndDate(periodEndDate);
    }

    public String getRuleRefundMethod() {
        return realmGet$ruleRefundMethod();
    }

    public void setRuleRefundMethod(String ruleRefundMethod) {
        this.realmSet$ruleRefundMethod(ruleRefundMethod);
    }

    /**
     * For example, a fresh unmanaged object returns 0.0 here until setRuleCoeffACI is called.
     */
    public double getRuleCoeffACI() {
        return realmGet$ruleCoeffACI();
    }

    public void setRuleCoeffACI(double ruleCoeffACI) {
        this.realmSet$ruleCoeffACI(ruleCoeffACI);
    }

    public double getRuleCoeffACIIncPers() {
        return realmGet$ruleCoeffACIIncPers();
    }

    public void setRuleCoeffACIIncPers(double ruleCoeffACIIncPers) {
        this.realmSet$ruleCoeffACIIncPers(ruleCoeffACIIncPers);
    }

    public String getRuleAvailableProducts() {
        return realmGet$ruleAvailableProducts();
    }

    public void setRuleAvailableProducts(String ruleAvailableProducts) {
        this.realmSet$ruleAvailableProducts(ruleAvailableProducts);
    }

    public String getRuleRechargeAmounts() {
        return realmGet$ruleRechargeAmounts();
    }

    public void setRuleRechargeAmounts(String ruleRechargeAmounts) {
        this.realmSet$ruleRechargeAmounts(ruleRechargeAmounts);
    }

    public String getRuleBaggageRanges() {
        return realmGet$ruleBaggageRanges();
    }

    public void setRuleBaggageRanges(String ruleBaggageRanges) {
        this.realmSet$ruleBaggageRanges(ruleBaggageRanges);
    }

    public String getRuleAvailableTips() {
        return realmGet$ruleAvailableTips();
    }

    public void setRuleAvailableTips(String ruleAvailableTips) {
        this.realmSet$ruleAvailableTips(ruleAvailableTips);
    }

    public String getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public void setLastUpdate(String lastUpdate) {
        this.realmSet$lastUpdate(lastUpdate);
    }

    public String getRuleServiceType() {
        return realmGet$ruleServiceType();
    }

    public void setRuleServiceType(String ruleServiceType) {
        this.realmSet$ruleServiceType(ruleServiceType);
    }

    public String getProducts() {
        return realmGet$products();
    }

    public void setProducts(String products) {
        this.realmSet$products(products);
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    public void setCountryCode(String countryCode) {
        this.realmSet$countryCode(countryCode);
    }

    public String getTimezone() {
        return realmGet$timezone();
    }

    public void setTimezone(String timezone) {
        this.realmSet$timezone(timezone);
    }

    public double getRulePromoValue() {
        return realmGet$rulePromoValue();
    }

    public void setRulePromoValue(double rulePromoValue) {
        this.realmSet$rulePromoValue(rulePromoValue);
    }

    public double getRuleMaxDiscount() {
        return realmGet$ruleMaxDiscount();
    }

    public void setRuleMaxDiscount(double ruleMaxDiscount) {
        this.realmSet$ruleMaxDiscount(ruleMaxDiscount);
    }

    /**
     * The realmGet$ accessors below are the only place the fields are read. In this class they
     * return the field, and a proxy subclass replaces them with database reads.
     */
    public String realmGet$_id() {
        return _id;
    }

    public String realmGet$cityCenter() {
        return cityCenter;
    }

    public String realmGet$countryCode() {
        return countryCode;
    }

    public String realmGet$coverImg() {
        return coverImg;
    }

    public String realmGet$coverThumb() {
        return coverThumb;
    }

    public String realmGet$descriptionEN() {
        return descriptionEN;
    }

    public String realmGet$descriptionIT() {
        return descriptionIT;
    }

    public String realmGet$lastUpdate() {
        return lastUpdate;
    }

    public String realmGet$nameEN() {
        return nameEN;
    }

    public String realmGet$nameIT() {
        return nameIT;
    }

    public String realmGet$periodEndDate() {
        return periodEndDate;
    }

    public String realmGet$periodStartDate() {
        return periodStartDate;
    }

    public String realmGet$polygon() {
        return polygon;
    }

    public String realmGet$products() {
        return products;
    }

    public String realmGet$ruleAvailableProducts() {
        return ruleAvailableProducts;
    }

    public String realmGet$ruleAvailableTips() {
        return ruleAvailableTips;
    }

    public String realmGet$ruleBaggageRanges() {
        return ruleBaggageRanges;
    }

    /**
     * These four double accessors return primitives, so no null can come back from them.
     */
    public double realmGet$ruleCoeffACI() {
        return ruleCoeffACI;
    }

    public double realmGet$ruleCoeffACIIncPers() {
        return ruleCoeffACIIncPers;
    }

    public double realmGet$ruleMaxDiscount() {
        return ruleMaxDiscount;
    }

    public double realmGet$rulePromoValue() {
        return rulePromoValue;
    }

    public String realmGet$ruleRechargeAmounts() {
        return ruleRechargeAmounts;
    }

    public String realmGet$ruleRefundMethod() {
        return ruleRefundMethod;
    }

    public String realmGet$ruleServiceType() {
        return ruleServiceType;
    }

    public String realmGet$simpleId() {
        return simpleId;
    }

    public String realmGet$state() {
        return state;
    }

    public String realmGet$timezone() {
        return timezone;
    }

    /**
     * The realmSet$ accessors are the only place the fields are written. Here they assign without
     * validation, so null strings and any double, including NaN or negative values, are stored as
     * given.
     */
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    public void realmSet$cityCenter(String cityCenter) {
        this.cityCenter = cityCenter;
    }

    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void realmSet$coverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void realmSet$coverThumb(String coverThumb) {
        this.coverThumb = coverThumb;
    }

    public void realmSet$descriptionEN(String descriptionEN) {
        this.descriptionEN = descriptionEN;
    }

    public void realmSet$descriptionIT(String descriptionIT) {
        this.descriptionIT = descriptionIT;
    }

    public void realmSet$lastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void realmSet$nameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public void realmSet$nameIT(String nameIT) {
        this.nameIT = nameIT;
    }

    public void realmSet$periodEndDate(String periodEndDate) {
        this.periodEndDate = periodEndDate;
    }

    public void realmSet$periodStartDate(String periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    public void realmSet$polygon(String polygon) {
        this.polygon = polygon;
    }

    public void realmSet$products(String products) {
        this.products = products;
    }

    public void realmSet$ruleAvailableProducts(String ruleAvailableProducts) {
        this.ruleAvailableProducts = ruleAvailableProducts;
    }

    public void realmSet$ruleAvailableTips(String ruleAvailableTips) {
        this.ruleAvailableTips = ruleAvailableTips;
    }

    public void realmSet$ruleBaggageRanges(String ruleBaggageRanges) {
        this.ruleBaggageRanges = ruleBaggageRanges;
    }

    public void realmSet$ruleCoeffACI(double ruleCoeffACI) {
        this.ruleCoeffACI = ruleCoeffACI;
    }

    public void realmSet$ruleCoeffACIIncPers(double ruleCoeffACIIncPers) {
        this.ruleCoeffACIIncPers = ruleCoeffACIIncPers;
    }

    public void realmSet$ruleMaxDiscount(double ruleMaxDiscount) {
        this.ruleMaxDiscount = ruleMaxDiscount;
    }

    public void realmSet$rulePromoValue(double rulePromoValue) {
        this.rulePromoValue = rulePromoValue;
    }

    public void realmSet$ruleRechargeAmounts(String ruleRechargeAmounts) {
        this.ruleRechargeAmounts = ruleRechargeAmounts;
    }

    public void realmSet$ruleRefundMethod(String ruleRefundMethod) {
        this.ruleRefundMethod = ruleRefundMethod;
    }

    public void realmSet$ruleServiceType(String ruleServiceType) {
        this.ruleServiceType = ruleServiceType;
    }

    public void realmSet$simpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public void realmSet$state(String state) {
        this.state = state;
    }

    /**
     * Written verbatim; no zone identifier check happens here.
     */
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }
}
