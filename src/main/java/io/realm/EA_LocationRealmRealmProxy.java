/*
 * Maps the EA_LocationRealm model onto a Realm table of 27 columns: a nullable string primary key
 * (_id), 22 optional strings and four required doubles. EA_LocationRealmColumnInfo resolves each
 * column's index by name from the live schema. The instance getters and setters then read and
 * write the row held in proxyState through those indexes. Static entry points turn JSON objects,
 * JSON streams, unmanaged objects and iterators into rows, and the update paths find existing rows
 * by _id; createDetachedCopy goes the other way. A proxy must receive its realm, row and column
 * info through realm$injectObjectContext before its constructor body or any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import it.talvelix.models.realm_objects.EA_LocationRealm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose accessors go through a database row instead of Java fields. It
 * implements RealmObjectProxy so the static helpers can reach its proxyState. It also implements
 * the accessor interface, which the unmanaged model must implement too, since this file casts
 * plain EA_LocationRealm instances to it. Code holding either kind of object can therefore call
 * the same realmGet$ and realmSet$ methods.
 */
public class EA_LocationRealmRealmProxy extends it.talvelix.models.realm_objects.EA_LocationRealm
    implements RealmObjectProxy, EA_LocationRealmRealmProxyInterface {

    /**
     * Holds the table column index of each of the 27 persisted fields, looked up once by name so
     * that accessors work with numeric indexes. The accessors and every static helper read these
     * fields. A property added to the schema needs a field here, an addColumnDetails line in the
     * schema constructor and an assignment in copy, or its index stays zero.
     */
    static final class EA_LocationRealmColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. The insert, update and JSON paths search this column with
         * findFirstString or findFirstNull to decide between reusing a row and creating one.
         */
        long _idIndex;
        long simpleIdIndex;
        long stateIndex;
        long nameITIndex;
        long nameENIndex;
        long descriptionITIndex;
        long descriptionENIndex;
        long coverImgIndex;
        long coverThumbIndex;
        long countryCodeIndex;
        long timezoneIndex;
        long cityCenterIndex;
        long polygonIndex;
        long periodStartDateIndex;
        long periodEndDateIndex;
        long ruleRefundMethodIndex;
        /**
         * First of the four required double columns; the others are ruleCoeffACIIncPersIndex,
         * rulePromoValueIndex and ruleMaxDiscountIndex, and their accessors have no null branch.
         */
        long ruleCoeffACIIndex;
        long ruleCoeffACIIncPersIndex;
        long ruleAvailableProductsIndex;
        long ruleRechargeAmountsIndex;
        long ruleBaggageRangesIndex;
        long ruleAvailableTipsIndex;
        long rulePromoValueIndex;
        long ruleMaxDiscountIndex;
        long ruleServiceTypeIndex;
        long productsIndex;
        long lastUpdateIndex;

        /**
         * Resolves every index from the schema passed in. super(27) sizes the base for 27 columns,
         * the same count as the addColumnDetails calls below, so adding a column means raising it.
         */
        EA_LocationRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            // Looks up the object schema under the class name 'EA_LocationRealm'.
            // createExpectedObjectSchemaInfo uses the same name, and getTableName uses it with the
            // 'class_' prefix.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EA_LocationRealm");
            // addColumnDetails returns the index of the named column. Lookup is by string, so each
            // name must match the one declared in createExpectedObjectSchemaInfo and listed in
            // FIELD_NAMES exactly, case included.
            this._idIndex = addColumnDetails("_id", objectSchemaInfo);
            this.simpleIdIndex = addColumnDetails("simpleId", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", objectSchemaInfo);
            this.nameITIndex = addColumnDetails("nameIT", objectSchemaInfo);
            this.nameENIndex = addColumnDetails("nameEN", objectSchemaInfo);
            this.descriptionITIndex = addColumnDetails("descriptionIT", objectSchemaInfo);
            this.descriptionENIndex = addColumnDetails("descriptionEN", objectSchemaInfo);
            this.coverImgIndex = addColumnDetails("coverImg", objectSchemaInfo);
            this.coverThumbIndex = addColumnDetails("coverThumb", objectSchemaInfo);
            this.countryCodeIndex = addColumnDetails("countryCode", objectSchemaInfo);
            this.timezoneIndex = addColumnDetails("timezone", objectSchemaInfo);
            this.cityCenterIndex = addColumnDetails("cityCenter", objectSchemaInfo);
            this.polygonIndex = addColumnDetails("polygon", objectSchemaInfo);
            this.periodStartDateIndex = addColumnDetails("periodStartDate", objectSchemaInfo);
            this.periodEndDateIndex = addColumnDetails("periodEndDate", objectSchemaInfo);
            this.ruleRefundMethodIndex = addColumnDetails("ruleRefundMethod", objectSchemaInfo);
            this.ruleCoeffACIIndex = addColumnDetails("ruleCoeffACI", objectSchemaInfo);
            this.ruleCoeffACIIncPersIndex = addColumnDetails("ruleCoeffACIIncPers", objectSchemaInfo);
            this.ruleAvailableProductsIndex = addColumnDetails("ruleAvailableProducts", objectSchemaInfo);
            this.ruleRechargeAmountsIndex = addColumnDetails("ruleRechargeAmounts", objectSchemaInfo);
            this.ruleBaggageRangesIndex = addColumnDetails("ruleBaggageRanges", objectSchemaInfo);
            this.ruleAvailableTipsIndex = addColumnDetails("ruleAvailableTips", objectSchemaInfo);
            this.rulePromoValueIndex = addColumnDetails("rulePromoValue", objectSchemaInfo);
            this.ruleMaxDiscountIndex = addColumnDetails("ruleMaxDiscount", objectSchemaInfo);
            this.ruleServiceTypeIndex = addColumnDetails("ruleServiceType", objectSchemaInfo);
            this.productsIndex = addColumnDetails("products", objectSchemaInfo);
            this.lastUpdateIndex = addColumnDetails("lastUpdate", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes the source and the
         * mutability flag; copy(src, this) then fills the 27 index fields, because they are
         * declared in this subclass and the base cannot set them.
         */
        EA_LocationRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same indexes, mutable or not as the flag asks, by way
         * of the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EA_LocationRealmColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in rawDst with the one in rawSrc. Both casts throw
         * ClassCastException when either argument is another model's ColumnInfo, so callers must
         * pass instances of this class.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EA_LocationRealmColumnInfo src = (EA_LocationRealmColumnInfo) rawSrc;
            final EA_LocationRealmColumnInfo dst = (EA_LocationRealmColumnInfo) rawDst;
            dst._idIndex = src._idIndex;
            dst.simpleIdIndex = src.simpleIdIndex;
            dst.stateIndex = src.stateIndex;
            dst.nameITIndex = src.nameITIndex;
            dst.nameENIndex = src.nameENIndex;
            dst.descriptionITIndex = src.descriptionITIndex;
            dst.descriptionENIndex = src.descriptionENIndex;
            dst.coverImgIndex = src.coverImgIndex;
            dst.coverThumbIndex = src.coverThumbIndex;
            dst.countryCodeIndex = src.countryCodeIndex;
            dst.timezoneIndex = src.timezoneIndex;
            dst.cityCenterIndex = src.cityCenterIndex;
            dst.polygonIndex = src.polygonIndex;
            dst.periodStartDateIndex = src.periodStartDateIndex;
            dst.periodEndDateIndex = src.periodEndDateIndex;
            dst.ruleRefundMethodIndex = src.ruleRefundMethodIndex;
            dst.ruleCoeffACIIndex = src.ruleCoeffACIIndex;
            dst.ruleCoeffACIIncPersIndex = src.ruleCoeffACIIncPersIndex;
            dst.ruleAvailableProductsIndex = src.ruleAvailableProductsIndex;
            dst.ruleRechargeAmountsIndex = src.ruleRechargeAmountsIndex;
            dst.ruleBaggageRangesIndex = src.ruleBaggageRangesIndex;
            dst.ruleAvailableTipsIndex = src.ruleAvailableTipsIndex;
            dst.rulePromoValueIndex = src.rulePromoValueIndex;
            dst.ruleMaxDiscountIndex = src.ruleMaxDiscountIndex;
            dst.ruleServiceTypeIndex = src.ruleServiceTypeIndex;
            dst.productsIndex = src.productsIndex;
            dst.lastUpdateIndex = src.lastUpdateIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares one object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares every property with its type and flags, in the same order as FIELD_NAMES and the
     * index fields. Only _id is primary key and indexed. No STRING is REQUIRED, so each may hold
     * null; the four DOUBLE properties are REQUIRED, which matches the JSON loaders that reject
     * null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 27 here matches the number of addPersistedProperty calls below; adding a property
        // means raising it together with super(27) in the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EA_LocationRealm", 27, 0);
        // _id is not REQUIRED, so a null primary key is legal. The lookups use findFirstNull for
        // it, and the insert paths treat a second null key as a duplicate like any other value.
        builder.addPersistedProperty("_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("simpleId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("state", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("nameIT", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("nameEN", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("descriptionIT", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("descriptionEN", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("coverImg", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("coverThumb", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("countryCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("timezone", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("cityCenter", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("polygon", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("periodStartDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("periodEndDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ruleRefundMethod", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // First required DOUBLE. Because the column cannot hold null, the Java side uses a
        // primitive double, and insert and insertOrUpdate write it on every call.
        builder.addPersistedProperty("ruleCoeffACI", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("ruleCoeffACIIncPers", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("ruleAvailableProducts", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ruleRechargeAmounts", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ruleBaggageRanges", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ruleAvailableTips", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("rulePromoValue", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("ruleMaxDiscount", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("ruleServiceType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("products", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lastUpdate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Set only by realm$injectObjectContext from the thread's object context. Every accessor reads
     * its column index from here, so the indexes must belong to the schema of the Realm that owns
     * the row.
     */
    private EA_LocationRealmColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm instance and row. It stays null until
     * realm$injectObjectContext runs, and the constructor, every accessor, hashCode and equals
     * dereference it, so that call must come first.
     */
    private ProxyState<it.talvelix.models.realm_objects.EA_LocationRealm> proxyState;
    /**
     * Property names in schema order, returned by getFieldNames. The static block fills a local
     * list and wraps it once, so callers cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("_id");
        fieldNames.add("simpleId");
        fieldNames.add("state");
        fieldNames.add("nameIT");
        fieldNames.add("nameEN");
        fieldNames.add("descriptionIT");
        fieldNames.add("descriptionEN");
        fieldNames.add("coverImg");
        fieldNames.add("coverThumb");
        fieldNames.add("countryCode");
        fieldNames.add("timezone");
        fieldNames.add("cityCenter");
        fieldNames.add("polygon");
        fieldNames.add("periodStartDate");
        fieldNames.add("periodEndDate");
        fieldNames.add("ruleRefundMethod");
        fieldNames.add("ruleCoeffACI");
        fieldNames.add("ruleCoeffACIIncPers");
        fieldNames.add("ruleAvailableProducts");
        fieldNames.add("ruleRechargeAmounts");
        fieldNames.add("ruleBaggageRanges");
        fieldNames.add("ruleAvailableTips");
        fieldNames.add("rulePromoValue");
        fieldNames.add("ruleMaxDiscount");
        fieldNames.add("ruleServiceType");
        fieldNames.add("products");
        fieldNames.add("lastUpdate");
        // Collections.unmodifiableList makes add, remove and set on the returned list throw
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls setConstructionFinished, so proxyState must already exist when this body runs. Until
     * this call the setters see isUnderConstruction and treat each write as a default value;
     * afterwards they write to the row directly.
     */
    EA_LocationRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the realm, row, column info and settings that a caller stored in
     * BaseRealm.objectContext for this thread. The early return keeps the first binding if the
     * method is called again. In this file, copyOrUpdate and createOrUpdateUsingJsonObject fill
     * that context just before they construct a proxy and clear it in a finally block, so the
     * context must hold the intended row whenever this runs.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires that the context holds this model's column info; another model's info
        // throws ClassCastException here.
        this.columnInfo = (EA_LocationRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the proxy is under
        // construction reach the row or are dropped. The callers in this file that wrap an
        // existing row pass false, so that row is left as it is.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idIndex);
    }

    /**
     * The key can never be changed through a proxy. While the row is being created, the value
     * passed is dropped, because the row already got its key from createObjectInternal. Any later
     * call checks validity and then throws RealmException, even when the value equals the current
     * key.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$simpleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.simpleIdIndex);
    }

    /**
     * Two paths. While the proxy is under construction the value counts as a default: it is
     * dropped unless acceptDefaultValue is set; otherwise it is written through the Table with a
     * trailing true that marks a default write. After construction the Realm is checked and the
     * row is written directly. On both paths null goes through setNull rather than setString. The
     * other optional string setters below repeat this shape with their own column.
     */
    public void realmSet$simpleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table-level calls take row.getIndex(), so the default write reaches the same row
            // this proxy is bound to.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.simpleIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.simpleIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, a write to an invalid Realm fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.simpleIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.simpleIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateIndex);
    }

    /**
     * Same two-path write as realmSet$simpleId on stateIndex. The JSON loaders call it with null
     * when the 'state' key holds JSON null, which clears the column instead of leaving the old
     * value.
     */
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$nameIT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameITIndex);
    }

    /**
     * Writes nameITIndex. copy and update pass the source's value straight through, so a null on
     * the source clears this column on the target row.
     */
    public void realmSet$nameIT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameITIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameITIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameITIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameITIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$nameEN() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameENIndex);
    }

    /**
     * Writes nameENIndex. When acceptDefaultValue is false, a call made during construction
     * returns before reading the row, so the column keeps the value the row already had.
     */
    public void realmSet$nameEN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameENIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameENIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameENIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameENIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$descriptionIT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionITIndex);
    }

    /**
     * Writes descriptionITIndex. The value is stored as given, with no length or format check in
     * this class.
     */
    public void realmSet$descriptionIT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionITIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionITIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionITIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionITIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$descriptionEN() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionENIndex);
    }

    /**
     * Writes descriptionENIndex. An empty string is a value and goes through setString, so it
     * stays distinct from a column cleared with setNull.
     */
    public void realmSet$descriptionEN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionENIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionENIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionENIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionENIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$coverImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverImgIndex);
    }

    /**
     * Writes coverImgIndex. The single-object and bulk insert skip this column when the source
     * value is null, while insertOrUpdate and this setter write the null.
     */
    public void realmSet$coverImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverImgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.coverImgIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverImgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.coverImgIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$coverThumb() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverThumbIndex);
    }

    /**
     * Writes coverThumbIndex, a plain optional STRING column like coverImg, set independently of
     * it.
     */
    public void realmSet$coverThumb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverThumbIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.coverThumbIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverThumbIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.coverThumbIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$countryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryCodeIndex);
    }

    /**
     * Writes countryCodeIndex. No normalising or validation happens here, so whatever case and
     * length the caller passes is stored.
     */
    public void realmSet$countryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countryCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countryCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$timezone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timezoneIndex);
    }

    /**
     * Writes timezoneIndex as text; nothing in this class parses or checks the value.
     */
    public void realmSet$timezone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timezoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timezoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timezoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timezoneIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cityCenter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityCenterIndex);
    }

    /**
     * Writes cityCenterIndex. The schema declares the column as STRING, so any structure inside
     * the value is encoded and decoded by callers.
     */
    public void realmSet$cityCenter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityCenterIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cityCenterIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityCenterIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cityCenterIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$polygon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.polygonIndex);
    }

    /**
     * Writes polygonIndex, also a single STRING column; each call replaces the whole value.
     */
    public void realmSet$polygon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.polygonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.polygonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.polygonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.polygonIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$periodStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.periodStartDateIndex);
    }

    /**
     * Writes periodStartDateIndex. The column is STRING rather than a date type, so no ordering
     * against periodEndDate is enforced here.
     */
    public void realmSet$periodStartDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodStartDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.periodStartDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodStartDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.periodStartDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$periodEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.periodEndDateIndex);
    }

    /**
     * Writes periodEndDateIndex independently of periodStartDate, so either one can be null while
     * the other is set.
     */
    public void realmSet$periodEndDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodEndDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.periodEndDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodEndDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.periodEndDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ruleRefundMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleRefundMethodIndex);
    }

    /**
     * Writes ruleRefundMethodIndex, the last of the fifteen leading string columns before the
     * first required double in schema order.
     */
    public void realmSet$ruleRefundMethod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleRefundMethodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ruleRefundMethodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleRefundMethodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleRefundMethodIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public double realmGet$ruleCoeffACI() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ruleCoeffACIIndex);
    }

    /**
     * Double setter with no null branch, since the column is required and the parameter is
     * primitive. The JSON loaders turn a JSON null for this key into IllegalArgumentException
     * before this is called. During construction the write is still dropped unless
     * acceptDefaultValue is set.
     */
    public void realmSet$ruleCoeffACI(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ruleCoeffACIIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ruleCoeffACIIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$ruleCoeffACIIncPers() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ruleCoeffACIIncPersIndex);
    }

    /**
     * Same shape as realmSet$ruleCoeffACI on ruleCoeffACIIncPersIndex. NaN and infinities are
     * handed to the row as they are; nothing in this class limits the range.
     */
    public void realmSet$ruleCoeffACIIncPers(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ruleCoeffACIIncPersIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ruleCoeffACIIncPersIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ruleAvailableProducts() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleAvailableProductsIndex);
    }

    /**
     * Writes ruleAvailableProductsIndex. The column holds one string per row, so any multi-value
     * content is encoded by the caller.
     */
    public void realmSet$ruleAvailableProducts(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleAvailableProductsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ruleAvailableProductsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleAvailableProductsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleAvailableProductsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ruleRechargeAmounts() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleRechargeAmountsIndex);
    }

    /**
     * Writes ruleRechargeAmountsIndex as text; the amounts are not parsed as numbers here.
     */
    public void realmSet$ruleRechargeAmounts(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleRechargeAmountsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ruleRechargeAmountsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleRechargeAmountsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleRechargeAmountsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ruleBaggageRanges() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleBaggageRangesIndex);
    }

    /**
     * Writes ruleBaggageRangesIndex; one STRING value per row, with the same null handling as the
     * other optional strings.
     */
    public void realmSet$ruleBaggageRanges(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleBaggageRangesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ruleBaggageRangesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleBaggageRangesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleBaggageRangesIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ruleAvailableTips() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleAvailableTipsIndex);
    }

    /**
     * Writes ruleAvailableTipsIndex; null clears the column through setNull on both paths.
     */
    public void realmSet$ruleAvailableTips(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleAvailableTipsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ruleAvailableTipsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleAvailableTipsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleAvailableTipsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public double realmGet$rulePromoValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.rulePromoValueIndex);
    }

    /**
     * Required double on rulePromoValueIndex. The column has no absent state, so the insert paths
     * write the source's value, 0.0 included, on every call.
     */
    public void realmSet$rulePromoValue(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.rulePromoValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.rulePromoValueIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$ruleMaxDiscount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ruleMaxDiscountIndex);
    }

    /**
     * Required double on ruleMaxDiscountIndex. No check ties it to rulePromoValue or to any bound.
     */
    public void realmSet$ruleMaxDiscount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ruleMaxDiscountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ruleMaxDiscountIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ruleServiceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleServiceTypeIndex);
    }

    /**
     * Writes ruleServiceTypeIndex, an optional string set with the same two-path logic.
     */
    public void realmSet$ruleServiceType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleServiceTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ruleServiceTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleServiceTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleServiceTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$products() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productsIndex);
    }

    /**
     * Writes productsIndex. The column is STRING, not a list of linked objects, so it holds text
     * only.
     */
    public void realmSet$products(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.productsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lastUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastUpdateIndex);
    }

    /**
     * Writes lastUpdateIndex, the last column in schema order and the last field set by copy,
     * update and createDetachedCopy.
     */
    public void realmSet$lastUpdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastUpdateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastUpdateIndex, value);
        }
    }

    /**
     * Builds column info from the schema passed in. The indexes depend on that schema, so they
     * must not be used with a Realm opened on another schema.
     */
    public static EA_LocationRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EA_LocationRealmColumnInfo(schemaInfo);
    }

    /**
     * Name of the backing table: the model name with the 'class_' prefix.
     */
    public static String getTableName() {
        return "class_EA_LocationRealm";
    }

    /**
     * Returns the shared unmodifiable list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm and returns the managed object. With update true it
     * first looks for a row whose _id equals the JSON's; a hit is wrapped in a proxy and written
     * in place, otherwise a new row is created with that key. Only keys present in the JSON are
     * written, so absent keys leave an existing row's columns unchanged. A JSON null clears an
     * optional string but throws IllegalArgumentException for any of the four doubles, after the
     * fields before it have been written.
     */
    @SuppressWarnings("cast")
    public static it.talvelix.models.realm_objects.EA_LocationRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list passed to createObjectInternal, so no property is excluded on the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        it.talvelix.models.realm_objects.EA_LocationRealm obj = null;
        if (update) {
            Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
            EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
            long pkColumnIndex = columnInfo._idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as for a JSON null. So with
            // update true and no '_id' key the search looks for the row whose key is null.
            // Example: {"state":"x"} with update true writes state on the null-key row if one
            // exists; otherwise it reaches the has check below and throws.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy's context comes from this thread-local. It is filled just before
                // construction and cleared in finally, even if construction throws. The false
                // acceptDefaultValue makes setter calls made during construction no-ops, so the
                // found row keeps its values until the JSON fields are applied.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.EA_LocationRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The key goes to createObjectInternal
        // because it cannot be set later: realmSet$_id throws once construction is over.
        if (obj == null) {
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    // A JSON null key creates a row with a null primary key, which the optional
                    // _id column allows.
                    obj = (io.realm.EA_LocationRealmRealmProxy) realm.createObjectInternal(it.talvelix.models.realm_objects.EA_LocationRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.EA_LocationRealmRealmProxy) realm.createObjectInternal(it.talvelix.models.realm_objects.EA_LocationRealm.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                // Thrown before any field is read. With update true this is reached only when no
                // null-key row existed, since a missing key was searched for as null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // Both paths end here with a managed proxy, so each setter below writes straight to the
        // row.
        final EA_LocationRealmRealmProxyInterface objProxy = (EA_LocationRealmRealmProxyInterface) obj;
        // Pattern for every optional string below: an absent key leaves the column as it is, JSON
        // null writes null, and any other value is read with getString.
        if (json.has("simpleId")) {
            if (json.isNull("simpleId")) {
                objProxy.realmSet$simpleId(null);
            } else {
                objProxy.realmSet$simpleId((String) json.getString("simpleId"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("nameIT")) {
            if (json.isNull("nameIT")) {
                objProxy.realmSet$nameIT(null);
            } else {
                objProxy.realmSet$nameIT((String) json.getString("nameIT"));
            }
        }
        if (json.has("nameEN")) {
            if (json.isNull("nameEN")) {
                objProxy.realmSet$nameEN(null);
            } else {
                objProxy.realmSet$nameEN((String) json.getString("nameEN"));
            }
        }
        if (json.has("descriptionIT")) {
            if (json.isNull("descriptionIT")) {
                objProxy.realmSet$descriptionIT(null);
            } else {
                objProxy.realmSet$descriptionIT((String) json.getString("descriptionIT"));
            }
        }
        if (json.has("descriptionEN")) {
            if (json.isNull("descriptionEN")) {
                objProxy.realmSet$descriptionEN(null);
            } else {
                objProxy.realmSet$descriptionEN((String) json.getString("descriptionEN"));
            }
        }
        if (json.has("coverImg")) {
            if (json.isNull("coverImg")) {
                objProxy.realmSet$coverImg(null);
            } else {
                objProxy.realmSet$coverImg((String) json.getString("coverImg"));
            }
        }
        if (json.has("coverThumb")) {
            if (json.isNull("coverThumb")) {
                objProxy.realmSet$coverThumb(null);
            } else {
                objProxy.realmSet$coverThumb((String) json.getString("coverThumb"));
            }
        }
        if (json.has("countryCode")) {
            if (json.isNull("countryCode")) {
                objProxy.realmSet$countryCode(null);
            } else {
                objProxy.realmSet$countryCode((String) json.getString("countryCode"));
            }
        }
        if (json.has("timezone")) {
            if (json.isNull("timezone")) {
                objProxy.realmSet$timezone(null);
            } else {
                objProxy.realmSet$timezone((String) json.getString("timezone"));
            }
        }
        if (json.has("cityCenter")) {
            if (json.isNull("cityCenter")) {
                objProxy.realmSet$cityCenter(null);
            } else {
                objProxy.realmSet$cityCenter((String) json.getString("cityCenter"));
            }
        }
        if (json.has("polygon")) {
            if (json.isNull("polygon")) {
                objProxy.realmSet$polygon(null);
            } else {
                objProxy.realmSet$polygon((String) json.getString("polygon"));
            }
        }
        if (json.has("periodStartDate")) {
            if (json.isNull("periodStartDate")) {
                objProxy.realmSet$periodStartDate(null);
            } else {
                objProxy.realmSet$periodStartDate((String) json.getString("periodStartDate"));
            }
        }
        if (json.has("periodEndDate")) {
            if (json.isNull("periodEndDate")) {
                objProxy.realmSet$periodEndDate(null);
            } else {
                objProxy.realmSet$periodEndDate((String) json.getString("periodEndDate"));
            }
        }
        if (json.has("ruleRefundMethod")) {
            if (json.isNull("ruleRefundMethod")) {
                objProxy.realmSet$ruleRefundMethod(null);
            } else {
                objProxy.realmSet$ruleRefundMethod((String) json.getString("ruleRefundMethod"));
            }
        }
        // Required double: a JSON null is refused with IllegalArgumentException. The fields
        // written above remain written; nothing in this method undoes them. getDouble throws
        // JSONException when the value cannot be read as a number.
        if (json.has("ruleCoeffACI")) {
            if (json.isNull("ruleCoeffACI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ruleCoeffACI' to null.");
            } else {
                objProxy.realmSet$ruleCoeffACI((double) json.getDouble("ruleCoeffACI"));
            }
        }
        // Same rule as ruleCoeffACI: an absent key is skipped, null throws, and anything else must
        // read as a double.
        if (json.has("ruleCoeffACIIncPers")) {
            if (json.isNull("ruleCoeffACIIncPers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ruleCoeffACIIncPers' to null.");
            } else {
                objProxy.realmSet$ruleCoeffACIIncPers((double) json.getDouble("ruleCoeffACIIncPers"));
            }
        }
        if (json.has("ruleAvailableProducts")) {
            if (json.isNull("ruleAvailableProducts")) {
                objProxy.realmSet$ruleAvailableProducts(null);
            } else {
                objProxy.realmSet$ruleAvailableProducts((String) json.getString("ruleAvailableProducts"));
            }
        }
        if (json.has("ruleRechargeAmounts")) {
            if (json.isNull("ruleRechargeAmounts")) {
                objProxy.realmSet$ruleRechargeAmounts(null);
            } else {
                objProxy.realmSet$ruleRechargeAmounts((String) json.getString("ruleRechargeAmounts"));
            }
        }
        if (json.has("ruleBaggageRanges")) {
            if (json.isNull("ruleBaggageRanges")) {
                objProxy.realmSet$ruleBaggageRanges(null);
            } else {
                objProxy.realmSet$ruleBaggageRanges((String) json.getString("ruleBaggageRanges"));
            }
        }
        if (json.has("ruleAvailableTips")) {
            if (json.isNull("ruleAvailableTips")) {
                objProxy.realmSet$ruleAvailableTips(null);
            } else {
                objProxy.realmSet$ruleAvailableTips((String) json.getString("ruleAvailableTips"));
            }
        }
        // rulePromoValue follows the required-double rule; the fields written before it stay
        // written if it throws.
        if (json.has("rulePromoValue")) {
            if (json.isNull("rulePromoValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rulePromoValue' to null.");
            } else {
                objProxy.realmSet$rulePromoValue((double) json.getDouble("rulePromoValue"));
            }
        }
        // ruleMaxDiscount, the last required double, is handled the same way.
        if (json.has("ruleMaxDiscount")) {
            if (json.isNull("ruleMaxDiscount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ruleMaxDiscount' to null.");
            } else {
                objProxy.realmSet$ruleMaxDiscount((double) json.getDouble("ruleMaxDiscount"));
            }
        }
        if (json.has("ruleServiceType")) {
            if (json.isNull("ruleServiceType")) {
                objProxy.realmSet$ruleServiceType(null);
            } else {
                objProxy.realmSet$ruleServiceType((String) json.getString("ruleServiceType"));
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                objProxy.realmSet$products(null);
            } else {
                objProxy.realmSet$products((String) json.getString("products"));
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                objProxy.realmSet$lastUpdate(null);
            } else {
                objProxy.realmSet$lastUpdate((String) json.getString("lastUpdate"));
            }
        }
        // Returns the managed proxy: the found row when updating, or the newly created one.
        return obj;
    }

    /**
     * Streams one JSON object from reader into a fresh unmanaged model, then hands it to
     * realm.copyToRealm, so no row is created until the whole object has been read. Unlike the
     * JSONObject path it has no update mode and never looks up an existing row by _id. The reader
     * must be positioned at the start of an object, and a missing '_id' key is reported only after
     * the object has been consumed.
     */
    @SuppressWarnings("cast")
    public static it.talvelix.models.realm_objects.EA_LocationRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model, not this proxy class, so these setter calls are the model's own and touch
        // no row; nothing reaches the Realm before copyToRealm.
        final it.talvelix.models.realm_objects.EA_LocationRealm obj = new it.talvelix.models.realm_objects.EA_LocationRealm();
        final EA_LocationRealmRealmProxyInterface objProxy = (EA_LocationRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek is checked first because JsonReader.nextString throws on a NULL token. A
                // null is consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                // Set even when the value was null, so {"_id":null} counts as having a primary key
                // and later yields a null-keyed row.
                jsonHasPrimaryKey = true;
            } else if (name.equals("simpleId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$simpleId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$simpleId(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("nameIT")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nameIT((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nameIT(null);
                }
            } else if (name.equals("nameEN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nameEN((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nameEN(null);
                }
            } else if (name.equals("descriptionIT")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descriptionIT((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descriptionIT(null);
                }
            } else if (name.equals("descriptionEN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descriptionEN((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descriptionEN(null);
                }
            } else if (name.equals("coverImg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coverImg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coverImg(null);
                }
            } else if (name.equals("coverThumb")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coverThumb((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coverThumb(null);
                }
            } else if (name.equals("countryCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countryCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countryCode(null);
                }
            } else if (name.equals("timezone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timezone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timezone(null);
                }
            } else if (name.equals("cityCenter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cityCenter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cityCenter(null);
                }
            } else if (name.equals("polygon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$polygon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$polygon(null);
                }
            } else if (name.equals("periodStartDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$periodStartDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$periodStartDate(null);
                }
            } else if (name.equals("periodEndDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$periodEndDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$periodEndDate(null);
                }
            } else if (name.equals("ruleRefundMethod")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleRefundMethod((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleRefundMethod(null);
                }
            } else if (name.equals("ruleCoeffACI")) {
                // Required double: nextDouble reads it. A JSON null is consumed with skipValue
                // before the exception, so the reader is left past that value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleCoeffACI((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ruleCoeffACI' to null.");
                }
            } else if (name.equals("ruleCoeffACIIncPers")) {
                // Same handling as ruleCoeffACI: a number is stored, a null is consumed and then
                // refused.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleCoeffACIIncPers((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ruleCoeffACIIncPers' to null.");
                }
            } else if (name.equals("ruleAvailableProducts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleAvailableProducts((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleAvailableProducts(null);
                }
            } else if (name.equals("ruleRechargeAmounts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleRechargeAmounts((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleRechargeAmounts(null);
                }
            } else if (name.equals("ruleBaggageRanges")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleBaggageRanges((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleBaggageRanges(null);
                }
            } else if (name.equals("ruleAvailableTips")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleAvailableTips((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleAvailableTips(null);
                }
            } else if (name.equals("rulePromoValue")) {
                // rulePromoValue: a JSON null is refused after being consumed, like the other
                // required doubles.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rulePromoValue((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rulePromoValue' to null.");
                }
            } else if (name.equals("ruleMaxDiscount")) {
                // ruleMaxDiscount follows the same rule; the fields read before it stay only in
                // the unmanaged object, which is dropped when this throws.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleMaxDiscount((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ruleMaxDiscount' to null.");
                }
            } else if (name.equals("ruleServiceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleServiceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleServiceType(null);
                }
            } else if (name.equals("products")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$products((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$products(null);
                }
            } else if (name.equals("lastUpdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastUpdate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdate(null);
                }
            } else {
                // Unknown keys are skipped together with any nested value, so extra fields in the
                // JSON are ignored.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. The primary-key check comes after it, so the
        // object is fully read even when _id is missing.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealm makes the managed row from the filled model and returns it. This method
        // itself never checks for an existing row with the same key.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object in this realm. An object already managed by a
     * Realm at the same path comes back unchanged, and one managed on another thread is refused.
     * Otherwise, with update true and a row already holding the same _id, that row is wrapped and
     * overwritten by update; in every other case copy creates a new row. The cache maps source
     * objects to results, so a source met twice in one operation yields one row.
     */
    public static it.talvelix.models.realm_objects.EA_LocationRealm copyOrUpdate(Realm realm, it.talvelix.models.realm_objects.EA_LocationRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Unmanaged objects, and proxies whose proxyState has no realm, skip these checks and
            // are copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is refused even when its path matches.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same database, so the object is returned as it is and
                // nothing is copied. A managed object from a different path on this thread falls
                // through and is copied like an unmanaged one.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation gets back the proxy made for it then.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (it.talvelix.models.realm_objects.EA_LocationRealm) cachedRealmObject;
        } else {
            io.realm.EA_LocationRealmRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
                EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
                long pkColumnIndex = columnInfo._idIndex;
                String value = ((java.lang.String) ((EA_LocationRealmRealmProxyInterface) object).realmGet$_id());
                long rowIndex = Table.NO_MATCH;
                // A null _id is looked up with findFirstNull, matching the optional primary key.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // No existing row, so copy creates one. Example: update true and _id "A" absent
                // from the table gives canUpdate false, and copy runs with update still passed as
                // true.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false again, so setter calls made while the proxy is
                        // built leave the found row untouched until update writes the source's
                        // values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.EA_LocationRealmRealmProxy();
                        // Cached before update runs, so the mapping from source to proxy is in
                        // place for the rest of the operation.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update writes every non-key field onto the found row; copy creates a row keyed by
            // the source's _id.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's _id and copies the other 26 fields onto it through
     * the managed setters, in schema order. It does not look for an existing row with that key;
     * copyOrUpdate does that before choosing this path.
     */
    public static it.talvelix.models.realm_objects.EA_LocationRealm copy(Realm realm, it.talvelix.models.realm_objects.EA_LocationRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (it.talvelix.models.realm_objects.EA_LocationRealm) cachedRealmObject;
        } else {
            // The key is passed here because realmSet$_id cannot set it afterwards.
            // acceptDefaultValue false makes setter calls during construction no-ops, so only the
            // values copied below reach the row.
            it.talvelix.models.realm_objects.EA_LocationRealm realmObject = realm.createObjectInternal(it.talvelix.models.realm_objects.EA_LocationRealm.class, ((EA_LocationRealmRealmProxyInterface) newObject).realmGet$_id(), false, Collections.<String>emptyList());
            // Registered before the fields are copied, so any lookup of newObject in this cache
            // during the copy finds the new row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            EA_LocationRealmRealmProxyInterface realmObjectSource = (EA_LocationRealmRealmProxyInterface) newObject;
            EA_LocationRealmRealmProxyInterface realmObjectCopy = (EA_LocationRealmRealmProxyInterface) realmObject;

            // Each line reads from the source and writes to the new row. Null strings are written
            // as null, and the four doubles are copied as they are.
            realmObjectCopy.realmSet$simpleId(realmObjectSource.realmGet$simpleId());
            realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
            realmObjectCopy.realmSet$nameIT(realmObjectSource.realmGet$nameIT());
            realmObjectCopy.realmSet$nameEN(realmObjectSource.realmGet$nameEN());
            realmObjectCopy.realmSet$descriptionIT(realmObjectSource.realmGet$descriptionIT());
            realmObjectCopy.realmSet$descriptionEN(realmObjectSource.realmGet$descriptionEN());
            realmObjectCopy.realmSet$coverImg(realmObjectSource.realmGet$coverImg());
            realmObjectCopy.realmSet$coverThumb(realmObjectSource.realmGet$coverThumb());
            realmObjectCopy.realmSet$countryCode(realmObjectSource.realmGet$countryCode());
            realmObjectCopy.realmSet$timezone(realmObjectSource.realmGet$timezone());
            realmObjectCopy.realmSet$cityCenter(realmObjectSource.realmGet$cityCenter());
            realmObjectCopy.realmSet$polygon(realmObjectSource.realmGet$polygon());
            realmObjectCopy.realmSet$periodStartDate(realmObjectSource.realmGet$periodStartDate());
            realmObjectCopy.realmSet$periodEndDate(realmObjectSource.realmGet$periodEndDate());
            realmObjectCopy.realmSet$ruleRefundMethod(realmObjectSource.realmGet$ruleRefundMethod());
            realmObjectCopy.realmSet$ruleCoeffACI(realmObjectSource.realmGet$ruleCoeffACI());
            realmObjectCopy.realmSet$ruleCoeffACIIncPers(realmObjectSource.realmGet$ruleCoeffACIIncPers());
            realmObjectCopy.realmSet$ruleAvailableProducts(realmObjectSource.realmGet$ruleAvailableProducts());
            realmObjectCopy.realmSet$ruleRechargeAmounts(realmObjectSource.realmGet$ruleRechargeAmounts());
            realmObjectCopy.realmSet$ruleBaggageRanges(realmObjectSource.realmGet$ruleBaggageRanges());
            realmObjectCopy.realmSet$ruleAvailableTips(realmObjectSource.realmGet$ruleAvailableTips());
            realmObjectCopy.realmSet$rulePromoValue(realmObjectSource.realmGet$rulePromoValue());
            realmObjectCopy.realmSet$ruleMaxDiscount(realmObjectSource.realmGet$ruleMaxDiscount());
            realmObjectCopy.realmSet$ruleServiceType(realmObjectSource.realmGet$ruleServiceType());
            realmObjectCopy.realmSet$products(realmObjectSource.realmGet$products());
            realmObjectCopy.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native Table calls and returns its row index, without
     * building a proxy. A managed object at the same path returns its existing row index instead.
     * Otherwise the _id must not already exist in the table, or the duplicate-key exception is
     * raised. Null strings are skipped, since a fresh row needs no clearing, and the cache records
     * source to row index.
     */
    public static long insert(Realm realm, it.talvelix.models.realm_objects.EA_LocationRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Already stored in this Realm: nothing is written, and its current row index is
            // returned.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        // The native table pointer is fetched once and reused for every write below.
        long tableNativePtr = table.getNativePtr();
        EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long pkColumnIndex = columnInfo._idIndex;
        String primaryKeyValue = ((EA_LocationRealmRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // Searching first is what lets insert detect a duplicate; a null key is looked up as null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with its key already in place, which is why
            // the _id column is never written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A match means the key is taken, and this call is named to throw for it.
            // insertOrUpdate is the variant that reuses such a row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written; the iterator overload uses the cache to pass
        // over objects already stored.
        cache.put(object, rowIndex);
        String realmGet$simpleId = ((EA_LocationRealmRealmProxyInterface) object).realmGet$simpleId();
        // A null string is skipped rather than written as null, leaving the new row's column as it
        // was created. Every optional string below follows this rule, and the trailing false marks
        // an ordinary write, not a default one.
        if (realmGet$simpleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, realmGet$simpleId, false);
        }
        String realmGet$state = ((EA_LocationRealmRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        }
        String realmGet$nameIT = ((EA_LocationRealmRealmProxyInterface) object).realmGet$nameIT();
        if (realmGet$nameIT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameITIndex, rowIndex, realmGet$nameIT, false);
        }
        String realmGet$nameEN = ((EA_LocationRealmRealmProxyInterface) object).realmGet$nameEN();
        if (realmGet$nameEN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameENIndex, rowIndex, realmGet$nameEN, false);
        }
        String realmGet$descriptionIT = ((EA_LocationRealmRealmProxyInterface) object).realmGet$descriptionIT();
        if (realmGet$descriptionIT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionITIndex, rowIndex, realmGet$descriptionIT, false);
        }
        String realmGet$descriptionEN = ((EA_LocationRealmRealmProxyInterface) object).realmGet$descriptionEN();
        if (realmGet$descriptionEN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionENIndex, rowIndex, realmGet$descriptionEN, false);
        }
        String realmGet$coverImg = ((EA_LocationRealmRealmProxyInterface) object).realmGet$coverImg();
        if (realmGet$coverImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImgIndex, rowIndex, realmGet$coverImg, false);
        }
        String realmGet$coverThumb = ((EA_LocationRealmRealmProxyInterface) object).realmGet$coverThumb();
        if (realmGet$coverThumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverThumbIndex, rowIndex, realmGet$coverThumb, false);
        }
        String realmGet$countryCode = ((EA_LocationRealmRealmProxyInterface) object).realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
        }
        String realmGet$timezone = ((EA_LocationRealmRealmProxyInterface) object).realmGet$timezone();
        if (realmGet$timezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneIndex, rowIndex, realmGet$timezone, false);
        }
        String realmGet$cityCenter = ((EA_LocationRealmRealmProxyInterface) object).realmGet$cityCenter();
        if (realmGet$cityCenter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityCenterIndex, rowIndex, realmGet$cityCenter, false);
        }
        String realmGet$polygon = ((EA_LocationRealmRealmProxyInterface) object).realmGet$polygon();
        if (realmGet$polygon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.polygonIndex, rowIndex, realmGet$polygon, false);
        }
        String realmGet$periodStartDate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$periodStartDate();
        if (realmGet$periodStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodStartDateIndex, rowIndex, realmGet$periodStartDate, false);
        }
        String realmGet$periodEndDate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$periodEndDate();
        if (realmGet$periodEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodEndDateIndex, rowIndex, realmGet$periodEndDate, false);
        }
        String realmGet$ruleRefundMethod = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleRefundMethod();
        if (realmGet$ruleRefundMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleRefundMethodIndex, rowIndex, realmGet$ruleRefundMethod, false);
        }
        // Required doubles are written unconditionally, since a primitive always has a value.
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleCoeffACI(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIncPersIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleCoeffACIIncPers(), false);
        String realmGet$ruleAvailableProducts = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleAvailableProducts();
        if (realmGet$ruleAvailableProducts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableProductsIndex, rowIndex, realmGet$ruleAvailableProducts, false);
        }
        String realmGet$ruleRechargeAmounts = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleRechargeAmounts();
        if (realmGet$ruleRechargeAmounts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleRechargeAmountsIndex, rowIndex, realmGet$ruleRechargeAmounts, false);
        }
        String realmGet$ruleBaggageRanges = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleBaggageRanges();
        if (realmGet$ruleBaggageRanges != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleBaggageRangesIndex, rowIndex, realmGet$ruleBaggageRanges, false);
        }
        String realmGet$ruleAvailableTips = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleAvailableTips();
        if (realmGet$ruleAvailableTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableTipsIndex, rowIndex, realmGet$ruleAvailableTips, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.rulePromoValueIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$rulePromoValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleMaxDiscountIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleMaxDiscount(), false);
        String realmGet$ruleServiceType = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleServiceType();
        if (realmGet$ruleServiceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleServiceTypeIndex, rowIndex, realmGet$ruleServiceType, false);
        }
        String realmGet$products = ((EA_LocationRealmRealmProxyInterface) object).realmGet$products();
        if (realmGet$products != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productsIndex, rowIndex, realmGet$products, false);
        }
        String realmGet$lastUpdate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer, column info and key column are resolved once; then
     * each object not yet in cache is written as the single-object insert does. An object already
     * in the cache is passed over, so one appearing twice in the iterator is stored once. A key
     * already in the table raises the duplicate-key exception partway through, after the earlier
     * objects were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long pkColumnIndex = columnInfo._idIndex;
        it.talvelix.models.realm_objects.EA_LocationRealm object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (it.talvelix.models.realm_objects.EA_LocationRealm) objects.next();
            // Passes over objects handled earlier in this call, or by a caller sharing the same
            // cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object at this path is only recorded with its current row index;
                    // continue skips the writes.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((EA_LocationRealmRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Same duplicate rule as the single-object insert, applied to each object in
                    // turn.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, like the single-object form.
                cache.put(object, rowIndex);
                String realmGet$simpleId = ((EA_LocationRealmRealmProxyInterface) object).realmGet$simpleId();
                if (realmGet$simpleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, realmGet$simpleId, false);
                }
                String realmGet$state = ((EA_LocationRealmRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
                }
                String realmGet$nameIT = ((EA_LocationRealmRealmProxyInterface) object).realmGet$nameIT();
                if (realmGet$nameIT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameITIndex, rowIndex, realmGet$nameIT, false);
                }
                String realmGet$nameEN = ((EA_LocationRealmRealmProxyInterface) object).realmGet$nameEN();
                if (realmGet$nameEN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameENIndex, rowIndex, realmGet$nameEN, false);
                }
                String realmGet$descriptionIT = ((EA_LocationRealmRealmProxyInterface) object).realmGet$descriptionIT();
                if (realmGet$descriptionIT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionITIndex, rowIndex, realmGet$descriptionIT, false);
                }
                String realmGet$descriptionEN = ((EA_LocationRealmRealmProxyInterface) object).realmGet$descriptionEN();
                if (realmGet$descriptionEN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionENIndex, rowIndex, realmGet$descriptionEN, false);
                }
                String realmGet$coverImg = ((EA_LocationRealmRealmProxyInterface) object).realmGet$coverImg();
                if (realmGet$coverImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverImgIndex, rowIndex, realmGet$coverImg, false);
                }
                String realmGet$coverThumb = ((EA_LocationRealmRealmProxyInterface) object).realmGet$coverThumb();
                if (realmGet$coverThumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverThumbIndex, rowIndex, realmGet$coverThumb, false);
                }
                String realmGet$countryCode = ((EA_LocationRealmRealmProxyInterface) object).realmGet$countryCode();
                if (realmGet$countryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
                }
                String realmGet$timezone = ((EA_LocationRealmRealmProxyInterface) object).realmGet$timezone();
                if (realmGet$timezone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timezoneIndex, rowIndex, realmGet$timezone, false);
                }
                String realmGet$cityCenter = ((EA_LocationRealmRealmProxyInterface) object).realmGet$cityCenter();
                if (realmGet$cityCenter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityCenterIndex, rowIndex, realmGet$cityCenter, false);
                }
                String realmGet$polygon = ((EA_LocationRealmRealmProxyInterface) object).realmGet$polygon();
                if (realmGet$polygon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.polygonIndex, rowIndex, realmGet$polygon, false);
                }
                String realmGet$periodStartDate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$periodStartDate();
                if (realmGet$periodStartDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodStartDateIndex, rowIndex, realmGet$periodStartDate, false);
                }
                String realmGet$periodEndDate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$periodEndDate();
                if (realmGet$periodEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodEndDateIndex, rowIndex, realmGet$periodEndDate, false);
                }
                String realmGet$ruleRefundMethod = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleRefundMethod();
                if (realmGet$ruleRefundMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleRefundMethodIndex, rowIndex, realmGet$ruleRefundMethod, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleCoeffACI(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIncPersIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleCoeffACIIncPers(), false);
                String realmGet$ruleAvailableProducts = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleAvailableProducts();
                if (realmGet$ruleAvailableProducts != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableProductsIndex, rowIndex, realmGet$ruleAvailableProducts, false);
                }
                String realmGet$ruleRechargeAmounts = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleRechargeAmounts();
                if (realmGet$ruleRechargeAmounts != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleRechargeAmountsIndex, rowIndex, realmGet$ruleRechargeAmounts, false);
                }
                String realmGet$ruleBaggageRanges = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleBaggageRanges();
                if (realmGet$ruleBaggageRanges != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleBaggageRangesIndex, rowIndex, realmGet$ruleBaggageRanges, false);
                }
                String realmGet$ruleAvailableTips = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleAvailableTips();
                if (realmGet$ruleAvailableTips != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableTipsIndex, rowIndex, realmGet$ruleAvailableTips, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.rulePromoValueIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$rulePromoValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ruleMaxDiscountIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleMaxDiscount(), false);
                String realmGet$ruleServiceType = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleServiceType();
                if (realmGet$ruleServiceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleServiceTypeIndex, rowIndex, realmGet$ruleServiceType, false);
                }
                String realmGet$products = ((EA_LocationRealmRealmProxyInterface) object).realmGet$products();
                if (realmGet$products != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productsIndex, rowIndex, realmGet$products, false);
                }
                String realmGet$lastUpdate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row already holding the same _id is reused instead of refused, and every
     * non-key column is written, nulls included. The row therefore mirrors object exactly: a null
     * on object clears a value the row held before. Returns the row index and records it in cache.
     */
    public static long insertOrUpdate(Realm realm, it.talvelix.models.realm_objects.EA_LocationRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long pkColumnIndex = columnInfo._idIndex;
        String primaryKeyValue = ((EA_LocationRealmRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$simpleId = ((EA_LocationRealmRealmProxyInterface) object).realmGet$simpleId();
        if (realmGet$simpleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, realmGet$simpleId, false);
        } else {
            // Null is written explicitly, unlike insert, because the row may already exist and
            // hold an old value. Example: a row with state "x" and an object whose state is null
            // ends with state null.
            Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, false);
        }
        String realmGet$state = ((EA_LocationRealmRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
        }
        String realmGet$nameIT = ((EA_LocationRealmRealmProxyInterface) object).realmGet$nameIT();
        if (realmGet$nameIT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameITIndex, rowIndex, realmGet$nameIT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameITIndex, rowIndex, false);
        }
        String realmGet$nameEN = ((EA_LocationRealmRealmProxyInterface) object).realmGet$nameEN();
        if (realmGet$nameEN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameENIndex, rowIndex, realmGet$nameEN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameENIndex, rowIndex, false);
        }
        String realmGet$descriptionIT = ((EA_LocationRealmRealmProxyInterface) object).realmGet$descriptionIT();
        if (realmGet$descriptionIT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionITIndex, rowIndex, realmGet$descriptionIT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionITIndex, rowIndex, false);
        }
        String realmGet$descriptionEN = ((EA_LocationRealmRealmProxyInterface) object).realmGet$descriptionEN();
        if (realmGet$descriptionEN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionENIndex, rowIndex, realmGet$descriptionEN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionENIndex, rowIndex, false);
        }
        String realmGet$coverImg = ((EA_LocationRealmRealmProxyInterface) object).realmGet$coverImg();
        if (realmGet$coverImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImgIndex, rowIndex, realmGet$coverImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverImgIndex, rowIndex, false);
        }
        String realmGet$coverThumb = ((EA_LocationRealmRealmProxyInterface) object).realmGet$coverThumb();
        if (realmGet$coverThumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverThumbIndex, rowIndex, realmGet$coverThumb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverThumbIndex, rowIndex, false);
        }
        String realmGet$countryCode = ((EA_LocationRealmRealmProxyInterface) object).realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, false);
        }
        String realmGet$timezone = ((EA_LocationRealmRealmProxyInterface) object).realmGet$timezone();
        if (realmGet$timezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneIndex, rowIndex, realmGet$timezone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timezoneIndex, rowIndex, false);
        }
        String realmGet$cityCenter = ((EA_LocationRealmRealmProxyInterface) object).realmGet$cityCenter();
        if (realmGet$cityCenter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityCenterIndex, rowIndex, realmGet$cityCenter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityCenterIndex, rowIndex, false);
        }
        String realmGet$polygon = ((EA_LocationRealmRealmProxyInterface) object).realmGet$polygon();
        if (realmGet$polygon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.polygonIndex, rowIndex, realmGet$polygon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.polygonIndex, rowIndex, false);
        }
        String realmGet$periodStartDate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$periodStartDate();
        if (realmGet$periodStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodStartDateIndex, rowIndex, realmGet$periodStartDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodStartDateIndex, rowIndex, false);
        }
        String realmGet$periodEndDate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$periodEndDate();
        if (realmGet$periodEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodEndDateIndex, rowIndex, realmGet$periodEndDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodEndDateIndex, rowIndex, false);
        }
        String realmGet$ruleRefundMethod = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleRefundMethod();
        if (realmGet$ruleRefundMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleRefundMethodIndex, rowIndex, realmGet$ruleRefundMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleRefundMethodIndex, rowIndex, false);
        }
        // The required doubles are written on every call, the same as in insert.
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleCoeffACI(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIncPersIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleCoeffACIIncPers(), false);
        String realmGet$ruleAvailableProducts = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleAvailableProducts();
        if (realmGet$ruleAvailableProducts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableProductsIndex, rowIndex, realmGet$ruleAvailableProducts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleAvailableProductsIndex, rowIndex, false);
        }
        String realmGet$ruleRechargeAmounts = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleRechargeAmounts();
        if (realmGet$ruleRechargeAmounts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleRechargeAmountsIndex, rowIndex, realmGet$ruleRechargeAmounts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleRechargeAmountsIndex, rowIndex, false);
        }
        String realmGet$ruleBaggageRanges = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleBaggageRanges();
        if (realmGet$ruleBaggageRanges != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleBaggageRangesIndex, rowIndex, realmGet$ruleBaggageRanges, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleBaggageRangesIndex, rowIndex, false);
        }
        String realmGet$ruleAvailableTips = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleAvailableTips();
        if (realmGet$ruleAvailableTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableTipsIndex, rowIndex, realmGet$ruleAvailableTips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleAvailableTipsIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.rulePromoValueIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$rulePromoValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleMaxDiscountIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleMaxDiscount(), false);
        String realmGet$ruleServiceType = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleServiceType();
        if (realmGet$ruleServiceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleServiceTypeIndex, rowIndex, realmGet$ruleServiceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleServiceTypeIndex, rowIndex, false);
        }
        String realmGet$products = ((EA_LocationRealmRealmProxyInterface) object).realmGet$products();
        if (realmGet$products != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productsIndex, rowIndex, realmGet$products, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productsIndex, rowIndex, false);
        }
        String realmGet$lastUpdate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same passing-over as the bulk insert: objects already
     * in cache are skipped and managed objects at this path are only recorded. Each other object
     * either creates a row or overwrites the one holding its _id, nulls included; no duplicate
     * check is made.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long pkColumnIndex = columnInfo._idIndex;
        it.talvelix.models.realm_objects.EA_LocationRealm object = null;
        while (objects.hasNext()) {
            object = (it.talvelix.models.realm_objects.EA_LocationRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((EA_LocationRealmRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A key seen for the first time creates its row; otherwise the found row is
                // reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Two objects in one iterator that carry the same _id but are different map keys
                // both pass the cache check, so the later one's values overwrite the earlier one's
                // on the same row.
                cache.put(object, rowIndex);
                String realmGet$simpleId = ((EA_LocationRealmRealmProxyInterface) object).realmGet$simpleId();
                if (realmGet$simpleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, realmGet$simpleId, false);
                } else {
                    // As in the single-object form, null is written so that an existing row loses
                    // its old value.
                    Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdIndex, rowIndex, false);
                }
                String realmGet$state = ((EA_LocationRealmRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
                }
                String realmGet$nameIT = ((EA_LocationRealmRealmProxyInterface) object).realmGet$nameIT();
                if (realmGet$nameIT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameITIndex, rowIndex, realmGet$nameIT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameITIndex, rowIndex, false);
                }
                String realmGet$nameEN = ((EA_LocationRealmRealmProxyInterface) object).realmGet$nameEN();
                if (realmGet$nameEN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameENIndex, rowIndex, realmGet$nameEN, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameENIndex, rowIndex, false);
                }
                String realmGet$descriptionIT = ((EA_LocationRealmRealmProxyInterface) object).realmGet$descriptionIT();
                if (realmGet$descriptionIT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionITIndex, rowIndex, realmGet$descriptionIT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionITIndex, rowIndex, false);
                }
                String realmGet$descriptionEN = ((EA_LocationRealmRealmProxyInterface) object).realmGet$descriptionEN();
                if (realmGet$descriptionEN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionENIndex, rowIndex, realmGet$descriptionEN, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionENIndex, rowIndex, false);
                }
                String realmGet$coverImg = ((EA_LocationRealmRealmProxyInterface) object).realmGet$coverImg();
                if (realmGet$coverImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverImgIndex, rowIndex, realmGet$coverImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coverImgIndex, rowIndex, false);
                }
                String realmGet$coverThumb = ((EA_LocationRealmRealmProxyInterface) object).realmGet$coverThumb();
                if (realmGet$coverThumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverThumbIndex, rowIndex, realmGet$coverThumb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coverThumbIndex, rowIndex, false);
                }
                String realmGet$countryCode = ((EA_LocationRealmRealmProxyInterface) object).realmGet$countryCode();
                if (realmGet$countryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, false);
                }
                String realmGet$timezone = ((EA_LocationRealmRealmProxyInterface) object).realmGet$timezone();
                if (realmGet$timezone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timezoneIndex, rowIndex, realmGet$timezone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timezoneIndex, rowIndex, false);
                }
                String realmGet$cityCenter = ((EA_LocationRealmRealmProxyInterface) object).realmGet$cityCenter();
                if (realmGet$cityCenter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityCenterIndex, rowIndex, realmGet$cityCenter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityCenterIndex, rowIndex, false);
                }
                String realmGet$polygon = ((EA_LocationRealmRealmProxyInterface) object).realmGet$polygon();
                if (realmGet$polygon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.polygonIndex, rowIndex, realmGet$polygon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.polygonIndex, rowIndex, false);
                }
                String realmGet$periodStartDate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$periodStartDate();
                if (realmGet$periodStartDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodStartDateIndex, rowIndex, realmGet$periodStartDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodStartDateIndex, rowIndex, false);
                }
                String realmGet$periodEndDate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$periodEndDate();
                if (realmGet$periodEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodEndDateIndex, rowIndex, realmGet$periodEndDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodEndDateIndex, rowIndex, false);
                }
                String realmGet$ruleRefundMethod = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleRefundMethod();
                if (realmGet$ruleRefundMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleRefundMethodIndex, rowIndex, realmGet$ruleRefundMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleRefundMethodIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleCoeffACI(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIncPersIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleCoeffACIIncPers(), false);
                String realmGet$ruleAvailableProducts = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleAvailableProducts();
                if (realmGet$ruleAvailableProducts != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableProductsIndex, rowIndex, realmGet$ruleAvailableProducts, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleAvailableProductsIndex, rowIndex, false);
                }
                String realmGet$ruleRechargeAmounts = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleRechargeAmounts();
                if (realmGet$ruleRechargeAmounts != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleRechargeAmountsIndex, rowIndex, realmGet$ruleRechargeAmounts, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleRechargeAmountsIndex, rowIndex, false);
                }
                String realmGet$ruleBaggageRanges = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleBaggageRanges();
                if (realmGet$ruleBaggageRanges != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleBaggageRangesIndex, rowIndex, realmGet$ruleBaggageRanges, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleBaggageRangesIndex, rowIndex, false);
                }
                String realmGet$ruleAvailableTips = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleAvailableTips();
                if (realmGet$ruleAvailableTips != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableTipsIndex, rowIndex, realmGet$ruleAvailableTips, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleAvailableTipsIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.rulePromoValueIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$rulePromoValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ruleMaxDiscountIndex, rowIndex, ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleMaxDiscount(), false);
                String realmGet$ruleServiceType = ((EA_LocationRealmRealmProxyInterface) object).realmGet$ruleServiceType();
                if (realmGet$ruleServiceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleServiceTypeIndex, rowIndex, realmGet$ruleServiceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleServiceTypeIndex, rowIndex, false);
                }
                String realmGet$products = ((EA_LocationRealmRealmProxyInterface) object).realmGet$products();
                if (realmGet$products != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productsIndex, rowIndex, realmGet$products, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productsIndex, rowIndex, false);
                }
                String realmGet$lastUpdate = ((EA_LocationRealmRealmProxyInterface) object).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged EA_LocationRealm holding the values of a managed one, copying all 27
     * fields including _id. This model has no link fields, so the depth arguments only decide
     * whether a copy is made at all. The cache maps each source to its copy and the shallowest
     * depth at which it was reached.
     */
    public static it.talvelix.models.realm_objects.EA_LocationRealm createDetachedCopy(it.talvelix.models.realm_objects.EA_LocationRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or given null, the result is null. Example: maxDepth 0 copies at
        // currentDepth 0 and returns null at currentDepth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        it.talvelix.models.realm_objects.EA_LocationRealm unmanagedObject;
        if (cachedObject == null) {
            // First visit: the copy is created and recorded with this depth before it is filled.
            unmanagedObject = new it.talvelix.models.realm_objects.EA_LocationRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so that copy is returned as it
                // is. Example: cached with minDepth 2 and visited at depth 3, it returns the
                // cached copy.
                return (it.talvelix.models.realm_objects.EA_LocationRealm)cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same copy is refilled and minDepth
            // lowered. Example: cached at 2 and visited at 1, minDepth becomes 1.
            unmanagedObject = (it.talvelix.models.realm_objects.EA_LocationRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        EA_LocationRealmRealmProxyInterface unmanagedCopy = (EA_LocationRealmRealmProxyInterface) unmanagedObject;
        EA_LocationRealmRealmProxyInterface realmSource = (EA_LocationRealmRealmProxyInterface) realmObject;
        // Unlike copy and update, _id is set here, on the unmanaged copy rather than on a proxy.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$simpleId(realmSource.realmGet$simpleId());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$nameIT(realmSource.realmGet$nameIT());
        unmanagedCopy.realmSet$nameEN(realmSource.realmGet$nameEN());
        unmanagedCopy.realmSet$descriptionIT(realmSource.realmGet$descriptionIT());
        unmanagedCopy.realmSet$descriptionEN(realmSource.realmGet$descriptionEN());
        unmanagedCopy.realmSet$coverImg(realmSource.realmGet$coverImg());
        unmanagedCopy.realmSet$coverThumb(realmSource.realmGet$coverThumb());
        unmanagedCopy.realmSet$countryCode(realmSource.realmGet$countryCode());
        unmanagedCopy.realmSet$timezone(realmSource.realmGet$timezone());
        unmanagedCopy.realmSet$cityCenter(realmSource.realmGet$cityCenter());
        unmanagedCopy.realmSet$polygon(realmSource.realmGet$polygon());
        unmanagedCopy.realmSet$periodStartDate(realmSource.realmGet$periodStartDate());
        unmanagedCopy.realmSet$periodEndDate(realmSource.realmGet$periodEndDate());
        unmanagedCopy.realmSet$ruleRefundMethod(realmSource.realmGet$ruleRefundMethod());
        unmanagedCopy.realmSet$ruleCoeffACI(realmSource.realmGet$ruleCoeffACI());
        unmanagedCopy.realmSet$ruleCoeffACIIncPers(realmSource.realmGet$ruleCoeffACIIncPers());
        unmanagedCopy.realmSet$ruleAvailableProducts(realmSource.realmGet$ruleAvailableProducts());
        unmanagedCopy.realmSet$ruleRechargeAmounts(realmSource.realmGet$ruleRechargeAmounts());
        unmanagedCopy.realmSet$ruleBaggageRanges(realmSource.realmGet$ruleBaggageRanges());
        unmanagedCopy.realmSet$ruleAvailableTips(realmSource.realmGet$ruleAvailableTips());
        unmanagedCopy.realmSet$rulePromoValue(realmSource.realmGet$rulePromoValue());
        unmanagedCopy.realmSet$ruleMaxDiscount(realmSource.realmGet$ruleMaxDiscount());
        unmanagedCopy.realmSet$ruleServiceType(realmSource.realmGet$ruleServiceType());
        unmanagedCopy.realmSet$products(realmSource.realmGet$products());
        unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());

        return unmanagedObject;
    }

    /**
     * Overwrites every column except _id on the managed realmObject with newObject's values and
     * returns realmObject. _id is left out because the proxy setter throws once construction is
     * over, and in copyOrUpdate the two objects already share the key from the lookup.
     */
    static it.talvelix.models.realm_objects.EA_LocationRealm update(Realm realm, it.talvelix.models.realm_objects.EA_LocationRealm realmObject, it.talvelix.models.realm_objects.EA_LocationRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        EA_LocationRealmRealmProxyInterface realmObjectTarget = (EA_LocationRealmRealmProxyInterface) realmObject;
        EA_LocationRealmRealmProxyInterface realmObjectSource = (EA_LocationRealmRealmProxyInterface) newObject;
        // Each line reads from the source and writes through the managed setter, so null strings
        // clear columns and each write checks the Realm first.
        realmObjectTarget.realmSet$simpleId(realmObjectSource.realmGet$simpleId());
        realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectTarget.realmSet$nameIT(realmObjectSource.realmGet$nameIT());
        realmObjectTarget.realmSet$nameEN(realmObjectSource.realmGet$nameEN());
        realmObjectTarget.realmSet$descriptionIT(realmObjectSource.realmGet$descriptionIT());
        realmObjectTarget.realmSet$descriptionEN(realmObjectSource.realmGet$descriptionEN());
        realmObjectTarget.realmSet$coverImg(realmObjectSource.realmGet$coverImg());
        realmObjectTarget.realmSet$coverThumb(realmObjectSource.realmGet$coverThumb());
        realmObjectTarget.realmSet$countryCode(realmObjectSource.realmGet$countryCode());
        realmObjectTarget.realmSet$timezone(realmObjectSource.realmGet$timezone());
        realmObjectTarget.realmSet$cityCenter(realmObjectSource.realmGet$cityCenter());
        realmObjectTarget.realmSet$polygon(realmObjectSource.realmGet$polygon());
        realmObjectTarget.realmSet$periodStartDate(realmObjectSource.realmGet$periodStartDate());
        realmObjectTarget.realmSet$periodEndDate(realmObjectSource.realmGet$periodEndDate());
        realmObjectTarget.realmSet$ruleRefundMethod(realmObjectSource.realmGet$ruleRefundMethod());
        realmObjectTarget.realmSet$ruleCoeffACI(realmObjectSource.realmGet$ruleCoeffACI());
        realmObjectTarget.realmSet$ruleCoeffACIIncPers(realmObjectSource.realmGet$ruleCoeffACIIncPers());
        realmObjectTarget.realmSet$ruleAvailableProducts(realmObjectSource.realmGet$ruleAvailableProducts());
        realmObjectTarget.realmSet$ruleRechargeAmounts(realmObjectSource.realmGet$ruleRechargeAmounts());
        realmObjectTarget.realmSet$ruleBaggageRanges(realmObjectSource.realmGet$ruleBaggageRanges());
        realmObjectTarget.realmSet$ruleAvailableTips(realmObjectSource.realmGet$ruleAvailableTips());
        realmObjectTarget.realmSet$rulePromoValue(realmObjectSource.realmGet$rulePromoValue());
        realmObjectTarget.realmSet$ruleMaxDiscount(realmObjectSource.realmGet$ruleMaxDiscount());
        realmObjectTarget.realmSet$ruleServiceType(realmObjectSource.realmGet$ruleServiceType());
        realmObjectTarget.realmSet$products(realmObjectSource.realmGet$products());
        realmObjectTarget.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside 'EA_LocationRealm = proxy[...]', with null strings
     * shown as null and doubles in Java's default text form. An object that is no longer valid,
     * for example after deletion, gives 'Invalid object' without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EA_LocationRealm = proxy[");
        stringBuilder.append("{_id:");
        // Each getter runs twice, once for the test and once for the value, and each run reads the
        // row again.
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{simpleId:");
        stringBuilder.append(realmGet$simpleId() != null ? realmGet$simpleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameIT:");
        stringBuilder.append(realmGet$nameIT() != null ? realmGet$nameIT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameEN:");
        stringBuilder.append(realmGet$nameEN() != null ? realmGet$nameEN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionIT:");
        stringBuilder.append(realmGet$descriptionIT() != null ? realmGet$descriptionIT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionEN:");
        stringBuilder.append(realmGet$descriptionEN() != null ? realmGet$descriptionEN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverImg:");
        stringBuilder.append(realmGet$coverImg() != null ? realmGet$coverImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverThumb:");
        stringBuilder.append(realmGet$coverThumb() != null ? realmGet$coverThumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryCode:");
        stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timezone:");
        stringBuilder.append(realmGet$timezone() != null ? realmGet$timezone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityCenter:");
        stringBuilder.append(realmGet$cityCenter() != null ? realmGet$cityCenter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{polygon:");
        stringBuilder.append(realmGet$polygon() != null ? realmGet$polygon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{periodStartDate:");
        stringBuilder.append(realmGet$periodStartDate() != null ? realmGet$periodStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{periodEndDate:");
        stringBuilder.append(realmGet$periodEndDate() != null ? realmGet$periodEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleRefundMethod:");
        stringBuilder.append(realmGet$ruleRefundMethod() != null ? realmGet$ruleRefundMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleCoeffACI:");
        // Doubles are appended directly, since the required columns have no null case.
        stringBuilder.append(realmGet$ruleCoeffACI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleCoeffACIIncPers:");
        stringBuilder.append(realmGet$ruleCoeffACIIncPers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleAvailableProducts:");
        stringBuilder.append(realmGet$ruleAvailableProducts() != null ? realmGet$ruleAvailableProducts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleRechargeAmounts:");
        stringBuilder.append(realmGet$ruleRechargeAmounts() != null ? realmGet$ruleRechargeAmounts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleBaggageRanges:");
        stringBuilder.append(realmGet$ruleBaggageRanges() != null ? realmGet$ruleBaggageRanges() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleAvailableTips:");
        stringBuilder.append(realmGet$ruleAvailableTips() != null ? realmGet$ruleAvailableTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rulePromoValue:");
        stringBuilder.append(realmGet$rulePromoValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleMaxDiscount:");
        stringBuilder.append(realmGet$ruleMaxDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleServiceType:");
        stringBuilder.append(realmGet$ruleServiceType() != null ? realmGet$ruleServiceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        stringBuilder.append(realmGet$products() != null ? realmGet$products() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and RealmObjectProxy callers access to this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's location, not its field values: Realm path, table name and row index,
     * combined with the 17 and 31 multipliers. Two proxies for the same row therefore hash alike,
     * which agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: index 5 gives 5; index 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both are proxies of exactly this class pointing at the same row: same Realm path,
     * same table name and same row index. Field values are not compared, so two rows holding
     * identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than using instanceof, so an unmanaged EA_LocationRealm is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        EA_LocationRealmRealmProxy aEA_LocationRealm = (EA_LocationRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEA_LocationRealm.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path differ.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEA_LocationRealm.proxyState.getRow$realm().getTable().getName();
        // Same null-aware rule for the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, because a row index alone is not unique across tables or files; the two
        // checks above cover that.
        if (proxyState.getRow$realm().getIndex() != aEA_LocationRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
