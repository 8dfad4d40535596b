/*
 * Backs the EA_LocationRealm model with a Realm table row. The proxy subclass overrides every
 * realmGet$/realmSet$ accessor, so reads and writes go to the row, using column keys resolved once
 * per schema in EA_LocationRealmColumnInfo. A proxy takes its realm, row and column info from the
 * thread-local object context, which newProxyInstance and the lookup branches fill just before
 * construction and clear afterwards. Static helpers bring data in: JSON objects and streams, copy
 * and copyOrUpdate through OsObjectBuilder, and insert and insertOrUpdate through direct native
 * table writes. createDetachedCopy takes data out to an unmanaged instance. Every path finds rows
 * by the string primary key _id, which a managed proxy never lets change.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import it.talvelix.models.realm_objects.EA_LocationRealm;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model and implements both RealmObjectProxy and the model's accessor interface, so
 * code holding an EA_LocationRealm reference works the same way whether the object is a plain
 * instance or this row-backed proxy. Every accessor here reads or writes the bound row instead of
 * Java state, and the only per-instance state is columnInfo and proxyState.
 */
@SuppressWarnings("all")
public class it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy extends it.talvelix.models.realm_objects.EA_LocationRealm
    implements RealmObjectProxy, it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface {

    /**
     * Holds the native column key for each of the 27 persisted properties. Each key is looked up
     * by property name, so the proxy does not depend on where a column sits in the file. Any
     * property added to the model needs a field here, a line in the constructor and a line in
     * copy(ColumnInfo, ColumnInfo); otherwise copies of this object keep the default key 0 for it.
     */
    static final class EA_LocationRealmColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; every lookup by _id in the JSON, copyOrUpdate, insert and
         * insertOrUpdate paths searches this column.
         */
        long _idColKey;
        long simpleIdColKey;
        long stateColKey;
        long nameITColKey;
        long nameENColKey;
        long descriptionITColKey;
        long descriptionENColKey;
        long coverImgColKey;
        long coverThumbColKey;
        long countryCodeColKey;
        long timezoneColKey;
        long cityCenterColKey;
        long polygonColKey;
        long periodStartDateColKey;
        long periodEndDateColKey;
        long ruleRefundMethodColKey;
        long ruleCoeffACIColKey;
        long ruleCoeffACIIncPersColKey;
        long ruleAvailableProductsColKey;
        long ruleRechargeAmountsColKey;
        long ruleBaggageRangesColKey;
        long ruleAvailableTipsColKey;
        long rulePromoValueColKey;
        long ruleMaxDiscountColKey;
        long ruleServiceTypeColKey;
        long productsColKey;
        long lastUpdateColKey;

        /**
         * Resolves each key from the stored schema of the EA_LocationRealm class. The capacity 27
         * passed to super matches the number of addColumnDetails calls, and the class name given
         * to getObjectSchemaInfo must match the internal name used by the schema builder and
         * ClassNameHelper. Each call passes the same text twice because the Java field name and
         * the column name are identical for every property.
         */
        EA_LocationRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EA_LocationRealm");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.simpleIdColKey = addColumnDetails("simpleId", "simpleId", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.nameITColKey = addColumnDetails("nameIT", "nameIT", objectSchemaInfo);
            this.nameENColKey = addColumnDetails("nameEN", "nameEN", objectSchemaInfo);
            this.descriptionITColKey = addColumnDetails("descriptionIT", "descriptionIT", objectSchemaInfo);
            this.descriptionENColKey = addColumnDetails("descriptionEN", "descriptionEN", objectSchemaInfo);
            this.coverImgColKey = addColumnDetails("coverImg", "coverImg", objectSchemaInfo);
            this.coverThumbColKey = addColumnDetails("coverThumb", "coverThumb", objectSchemaInfo);
            this.countryCodeColKey = addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
            this.timezoneColKey = addColumnDetails("timezone", "timezone", objectSchemaInfo);
            this.cityCenterColKey = addColumnDetails("cityCenter", "cityCenter", objectSchemaInfo);
            this.polygonColKey = addColumnDetails("polygon", "polygon", objectSchemaInfo);
            this.periodStartDateColKey = addColumnDetails("periodStartDate", "periodStartDate", objectSchemaInfo);
            this.periodEndDateColKey = addColumnDetails("periodEndDate", "periodEndDate", objectSchemaInfo);
            this.ruleRefundMethodColKey = addColumnDetails("ruleRefundMethod", "ruleRefundMethod", objectSchemaInfo);
            this.ruleCoeffACIColKey = addColumnDetails("ruleCoeffACI", "ruleCoeffACI", objectSchemaInfo);
            this.ruleCoeffACIIncPersColKey = addColumnDetails("ruleCoeffACIIncPers", "ruleCoeffACIIncPers", objectSchemaInfo);
            this.ruleAvailableProductsColKey = addColumnDetails("ruleAvailableProducts", "ruleAvailableProducts", objectSchemaInfo);
            this.ruleRechargeAmountsColKey = addColumnDetails("ruleRechargeAmounts", "ruleRechargeAmounts", objectSchemaInfo);
            this.ruleBaggageRangesColKey = addColumnDetails("ruleBaggageRanges", "ruleBaggageRanges", objectSchemaInfo);
            this.ruleAvailableTipsColKey = addColumnDetails("ruleAvailableTips", "ruleAvailableTips", objectSchemaInfo);
            this.rulePromoValueColKey = addColumnDetails("rulePromoValue", "rulePromoValue", objectSchemaInfo);
            this.ruleMaxDiscountColKey = addColumnDetails("ruleMaxDiscount", "ruleMaxDiscount", objectSchemaInfo);
            this.ruleServiceTypeColKey = addColumnDetails("ruleServiceType", "ruleServiceType", objectSchemaInfo);
            this.productsColKey = addColumnDetails("products", "products", objectSchemaInfo);
            this.lastUpdateColKey = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super applies the mutability flag, then
         * copy(src, this) transfers every key, so the new instance resolves the same columns as
         * src.
         */
        EA_LocationRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent key table with the requested mutability by delegating to the
         * copy constructor; later changes to one instance do not affect the other.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EA_LocationRealmColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in dst with the one in src. Both casts throw ClassCastException if
         * either argument is some other ColumnInfo subtype. The list must name the same 27 keys as
         * the constructor, or the copy keeps whatever value it held before for a missed key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EA_LocationRealmColumnInfo src = (EA_LocationRealmColumnInfo) rawSrc;
            final EA_LocationRealmColumnInfo dst = (EA_LocationRealmColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.simpleIdColKey = src.simpleIdColKey;
            dst.stateColKey = src.stateColKey;
            dst.nameITColKey = src.nameITColKey;
            dst.nameENColKey = src.nameENColKey;
            dst.descriptionITColKey = src.descriptionITColKey;
            dst.descriptionENColKey = src.descriptionENColKey;
            dst.coverImgColKey = src.coverImgColKey;
            dst.coverThumbColKey = src.coverThumbColKey;
            dst.countryCodeColKey = src.countryCodeColKey;
            dst.timezoneColKey = src.timezoneColKey;
            dst.cityCenterColKey = src.cityCenterColKey;
            dst.polygonColKey = src.polygonColKey;
            dst.periodStartDateColKey = src.periodStartDateColKey;
            dst.periodEndDateColKey = src.periodEndDateColKey;
            dst.ruleRefundMethodColKey = src.ruleRefundMethodColKey;
            dst.ruleCoeffACIColKey = src.ruleCoeffACIColKey;
            dst.ruleCoeffACIIncPersColKey = src.ruleCoeffACIIncPersColKey;
            dst.ruleAvailableProductsColKey = src.ruleAvailableProductsColKey;
            dst.ruleRechargeAmountsColKey = src.ruleRechargeAmountsColKey;
            dst.ruleBaggageRangesColKey = src.ruleBaggageRangesColKey;
            dst.ruleAvailableTipsColKey = src.ruleAvailableTipsColKey;
            dst.rulePromoValueColKey = src.rulePromoValueColKey;
            dst.ruleMaxDiscountColKey = src.ruleMaxDiscountColKey;
            dst.ruleServiceTypeColKey = src.ruleServiceTypeColKey;
            dst.productsColKey = src.productsColKey;
            dst.lastUpdateColKey = src.lastUpdateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class initialises, from createExpectedObjectSchemaInfo, and shared by
     * every caller of getExpectedObjectSchemaInfo. It describes the schema the model expects,
     * whereas EA_LocationRealmColumnInfo records where those columns sit in a particular opened
     * file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext assigns them, and
     * nothing in this class reassigns them afterwards. Every accessor below dereferences them
     * without a null check.
     */
    private EA_LocationRealmColumnInfo columnInfo;
    private ProxyState<it.talvelix.models.realm_objects.EA_LocationRealm> proxyState;

    /**
     * When this body runs, proxyState must already hold a value, which is only possible if
     * realm$injectObjectContext was reached during superclass construction. Marking construction
     * finished switches every setter from the default-value branch to the normal write branch.
     * Writes made before this point follow the acceptDefaultValue rule instead of going straight
     * to the row.
     */
    it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: once a proxy has a state, later calls return here and leave
        // it bound to its original row and column info.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context. Callers in this class fill it with set just before calling
        // new and empty it with clear right after. Because the context is thread-local, set,
        // construction and clear must all happen on the same thread for the proxy to receive the
        // intended row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EA_LocationRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<it.talvelix.models.realm_objects.EA_LocationRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The acceptDefaultValue flag copied here governs the under-construction branch of every
        // setter below. False discards writes made during initialisation; true lets them reach the
        // row as defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$_id() {
        // Each getter first calls checkIfValid on the owning Realm, so use after the Realm is
        // closed fails there rather than in the native read. The getter then reads the cell
        // through the stored key. A null cell yields null, and _id is declared nullable in the
        // expected schema.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // Writes of _id while the proxy is still being built return before touching the row,
        // because every path that creates a row here supplies the key at creation time.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        // After construction, any write throws, even one that passes the value already stored. The
        // validity check runs first, so a closed Realm reports that problem instead of this one.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$simpleId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.simpleIdColKey);
    }

    @Override
    public void realmSet$simpleId(String value) {
        // During construction with acceptDefaultValue false, as when newProxyInstance wraps an
        // existing row, the write is discarded and the stored value survives. With the flag true,
        // the value is written through the table, addressed by column key and object key, with a
        // trailing true flag that the normal branch never passes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // null and non-null values take separate table calls. simpleId is declared nullable,
            // so storing null clears the cell rather than failing.
            if (value == null) {
                row.getTable().setNull(columnInfo.simpleIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.simpleIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, the value goes straight to the row after the validity check. As
        // with any managed write, Realm requires the caller to hold a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.simpleIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.simpleIdColKey, value);
        }
    }

    @Override
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stateColKey);
    }

    @Override
    public void realmSet$state(String value) {
        // createOrUpdateUsingJsonObject calls this setter only when the JSON has a state key. An
        // absent key leaves the stored state as it is, while an explicit JSON null reaches the
        // null branch and clears it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
        }
    }

    @Override
    public String realmGet$nameIT() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameITColKey);
    }

    @Override
    public void realmSet$nameIT(String value) {
        // createOrUpdateUsingJsonObject reaches the row through this setter. createUsingJsonStream
        // instead fills a plain instance, and its values reach the row through the builder in copy
        // or update, not through this method.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameITColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameITColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameITColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameITColKey, value);
        }
    }

    @Override
    public String realmGet$nameEN() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameENColKey);
    }

    @Override
    public void realmSet$nameEN(String value) {
        // The construction branch addresses the cell through row.getTable() with the row's object
        // key and passes true as the last argument. The normal branch below uses the row's own
        // setters with no such flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameENColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameENColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameENColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameENColKey, value);
        }
    }

    @Override
    public String realmGet$descriptionIT() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionITColKey);
    }

    @Override
    public void realmSet$descriptionIT(String value) {
        // The validity check comes before the null test, so on a closed Realm even a null write
        // throws instead of clearing the cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionITColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionITColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionITColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionITColKey, value);
        }
    }

    @Override
    public String realmGet$descriptionEN() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionENColKey);
    }

    @Override
    public void realmSet$descriptionEN(String value) {
        // Each call replaces the whole stored text of descriptionEN. This column and descriptionIT
        // are separate cells, so writing one never changes the other.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionENColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionENColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionENColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionENColKey, value);
        }
    }

    @Override
    public String realmGet$coverImg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.coverImgColKey);
    }

    @Override
    public void realmSet$coverImg(String value) {
        // No format or length check is made; the string is stored exactly as passed, and the
        // getter returns it unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverImgColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.coverImgColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverImgColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.coverImgColKey, value);
        }
    }

    @Override
    public String realmGet$coverThumb() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.coverThumbColKey);
    }

    @Override
    public void realmSet$coverThumb(String value) {
        // Independent of coverImg: each setter addresses only its own column key, so updating one
        // leaves the other unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverThumbColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.coverThumbColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverThumbColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.coverThumbColKey, value);
        }
    }

    @Override
    public String realmGet$countryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryCodeColKey);
    }

    @Override
    public void realmSet$countryCode(String value) {
        // While under construction with acceptDefaultValue false, even a null write is discarded.
        // A wrapped row therefore keeps its stored countryCode rather than being cleared by
        // initialisation.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.countryCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countryCodeColKey, value);
        }
    }

    @Override
    public String realmGet$timezone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timezoneColKey);
    }

    @Override
    public void realmSet$timezone(String value) {
        // Stored as plain text; nothing here parses or validates it, so code reading the column
        // receives whatever text an import supplied.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timezoneColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.timezoneColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timezoneColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timezoneColKey, value);
        }
    }

    @Override
    public String realmGet$cityCenter() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityCenterColKey);
    }

    @Override
    public void realmSet$cityCenter(String value) {
        // The key comes from columnInfo, which was resolved by name. The write therefore lands in
        // the cityCenter column even in a file where that column sits at a different position.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityCenterColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cityCenterColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityCenterColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cityCenterColKey, value);
        }
    }

    @Override
    public String realmGet$polygon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.polygonColKey);
    }

    @Override
    public void realmSet$polygon(String value) {
        // Replaces the whole stored string. Code that edits part of the text has to read it,
        // change it and write it back, ideally within one write transaction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.polygonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.polygonColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.polygonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.polygonColKey, value);
        }
    }

    @Override
    public String realmGet$periodStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.periodStartDateColKey);
    }

    @Override
    public void realmSet$periodStartDate(String value) {
        // Kept as a string, so nothing is parsed on write, and any comparison made on this column
        // compares text, not dates.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodStartDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.periodStartDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodStartDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.periodStartDateColKey, value);
        }
    }

    @Override
    public String realmGet$periodEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.periodEndDateColKey);
    }

    @Override
    public void realmSet$periodEndDate(String value) {
        // Written independently of periodStartDate; setting both means two separate cell writes
        // with separate validity checks.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodEndDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.periodEndDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodEndDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.periodEndDateColKey, value);
        }
    }

    @Override
    public String realmGet$ruleRefundMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleRefundMethodColKey);
    }

    @Override
    public void realmSet$ruleRefundMethod(String value) {
        // Like every string field except _id, this column may hold null. insert skips a null
        // value, insertOrUpdate writes it as null, and this setter clears the cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleRefundMethodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ruleRefundMethodColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleRefundMethodColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleRefundMethodColKey, value);
        }
    }

    @Override
    public double realmGet$ruleCoeffACI() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads a required double column, so no null case exists and the result is always a
        // number.
        return proxyState.getRow$realm().getDouble(columnInfo.ruleCoeffACIColKey);
    }

    @Override
    public void realmSet$ruleCoeffACI(double value) {
        // ruleCoeffACI is a required double, so there is no null branch. A primitive cannot be
        // null, and the JSON readers reject null before reaching this setter. For example, passing
        // 0.0 stores 0.0, not an empty cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ruleCoeffACIColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ruleCoeffACIColKey, value);
    }

    @Override
    public double realmGet$ruleCoeffACIIncPers() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.ruleCoeffACIIncPersColKey);
    }

    @Override
    public void realmSet$ruleCoeffACIIncPers(double value) {
        // As with ruleCoeffACI, a write during construction is skipped unless acceptDefaultValue
        // is set. Wrapping an existing row therefore keeps the stored number instead of whatever
        // initialisation passed in.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ruleCoeffACIIncPersColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ruleCoeffACIIncPersColKey, value);
    }

    @Override
    public String realmGet$ruleAvailableProducts() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleAvailableProductsColKey);
    }

    @Override
    public void realmSet$ruleAvailableProducts(String value) {
        // Stored as one string rather than as a list column; any structure inside it is left to
        // the code that reads it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleAvailableProductsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ruleAvailableProductsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleAvailableProductsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleAvailableProductsColKey, value);
        }
    }

    @Override
    public String realmGet$ruleRechargeAmounts() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleRechargeAmountsColKey);
    }

    @Override
    public void realmSet$ruleRechargeAmounts(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleRechargeAmountsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ruleRechargeAmountsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleRechargeAmountsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleRechargeAmountsColKey, value);
        }
    }

    @Override
    public String realmGet$ruleBaggageRanges() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleBaggageRangesColKey);
    }

    @Override
    public void realmSet$ruleBaggageRanges(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleBaggageRangesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ruleBaggageRangesColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleBaggageRangesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleBaggageRangesColKey, value);
        }
    }

    @Override
    public String realmGet$ruleAvailableTips() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleAvailableTipsColKey);
    }

    @Override
    public void realmSet$ruleAvailableTips(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleAvailableTipsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ruleAvailableTipsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleAvailableTipsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleAvailableTipsColKey, value);
        }
    }

    @Override
    public double realmGet$rulePromoValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.rulePromoValueColKey);
    }

    @Override
    public void realmSet$rulePromoValue(double value) {
        // Required double like the two coefficient fields. The normal branch uses Row.setDouble,
        // and the construction branch writes through the table with the default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.rulePromoValueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.rulePromoValueColKey, value);
    }

    @Override
    public double realmGet$ruleMaxDiscount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.ruleMaxDiscountColKey);
    }

    @Override
    public void realmSet$ruleMaxDiscount(double value) {
        // The value is stored as passed; nothing here compares it with rulePromoValue or any other
        // field.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ruleMaxDiscountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ruleMaxDiscountColKey, value);
    }

    @Override
    public String realmGet$ruleServiceType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleServiceTypeColKey);
    }

    @Override
    public void realmSet$ruleServiceType(String value) {
        // ruleServiceType is stored as free text with no check against a set of allowed values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleServiceTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ruleServiceTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleServiceTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleServiceTypeColKey, value);
        }
    }

    @Override
    public String realmGet$products() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productsColKey);
    }

    @Override
    public void realmSet$products(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.productsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.productsColKey, value);
        }
    }

    @Override
    public String realmGet$lastUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastUpdateColKey);
    }

    @Override
    public void realmSet$lastUpdate(String value) {
        // Held as text. Nothing in this class compares it during update, so copyOrUpdate and
        // insertOrUpdate overwrite it like any other field, whether the incoming value is newer or
        // older.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastUpdateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastUpdateColKey, value);
        }
    }

    /**
     * Describes the expected table: 27 persisted properties in a class that is not embedded. The
     * trailing three booleans on each property follow the flag order noted in the comment inside.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Flags per property: primary key, indexed, required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EA_LocationRealm", false, 27, 0);
        // _id is the only property with the primary-key flag, and it is not marked required. This
        // is why every lookup path in this class has a findFirstNull branch for a null key.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "simpleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nameIT", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nameEN", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descriptionIT", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descriptionEN", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "coverImg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "coverThumb", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "countryCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timezone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cityCenter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "polygon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "periodStartDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "periodEndDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ruleRefundMethod", RealmFieldType.STRING, false, false, false);
        // The four double properties are the only required ones. To match, both JSON readers throw
        // on null for exactly these four, and their setters have no null branch.
        builder.addPersistedProperty("", "ruleCoeffACI", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "ruleCoeffACIIncPers", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "ruleAvailableProducts", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ruleRechargeAmounts", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ruleBaggageRanges", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ruleAvailableTips", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rulePromoValue", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "ruleMaxDiscount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "ruleServiceType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "products", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastUpdate", RealmFieldType.STRING, false, false, false);
        // The built schema is what getExpectedObjectSchemaInfo hands out through the static field
        // above.
        return builder.build();
    }

    /**
     * Returns the shared instance instead of building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key table for the given schema. The paths in this class obtain their
     * instances through realm.getSchema().getColumnInfo rather than calling this.
     */
    public static EA_LocationRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EA_LocationRealmColumnInfo(schemaInfo);
    }

    /**
     * Must equal the name passed to getObjectSchemaInfo, the schema builder and ClassNameHelper;
     * renaming the table means changing every one of these together.
     */
    public static String getSimpleClassName() {
        return "EA_LocationRealm";
    }

    /**
     * Exposes the same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EA_LocationRealm";
    }

    /**
     * Applies a JSONObject to a managed row. With update true, a row with a matching _id is
     * reused; otherwise a new row is created with the JSON's _id. Only keys present in the JSON
     * are then written, so a key left out keeps its current value.
     */
    public static it.talvelix.models.realm_objects.EA_LocationRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Empty list: no field is excluded when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        it.talvelix.models.realm_objects.EA_LocationRealm obj = null;
        if (update) {
            Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
            EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key. For example,
            // with update true and {"state":"x"} carrying no _id, the lookup searches for the row
            // whose _id is null.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            // Table.NO_MATCH means no row has the key. Only then does obj stay null, so the create
            // branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row to the new proxy with acceptDefaultValue false, so
                    // initialisation writes during construction do not overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy();
                } finally {
                    // Runs in finally so that a failure during construction still empties the
                    // thread's context before the next proxy is built.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched, so a new row is created in both
        // cases.
        if (obj == null) {
            // Here has is checked, not isNull. A missing _id fails, while an explicit null _id is
            // allowed and creates the row with a null key.
            if (!json.has("_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
            if (json.isNull("_id")) {
                // The true argument lets initialisation defaults reach the new row, unlike the
                // lookup branch above, which passes false through the object context.
                obj = (io.realm.it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy) realm.createObjectInternal(it.talvelix.models.realm_objects.EA_LocationRealm.class, null, true, excludeFields);
            } else {
                // getString coerces non-string JSON values, so {"_id": 42} creates a row keyed by
                // the string "42".
                obj = (io.realm.it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy) realm.createObjectInternal(it.talvelix.models.realm_objects.EA_LocationRealm.class, json.getString("_id"), true, excludeFields);
            }
        }

        final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) obj;
        // Every optional field follows this shape: an absent key leaves the stored value, or the
        // new row's default, untouched, an explicit null clears the cell, and any other value is
        // coerced to a string.
        if (json.has("simpleId")) {
            if (json.isNull("simpleId")) {
                objProxy.realmSet$simpleId(null);
            } else {
                objProxy.realmSet$simpleId(json.getString("simpleId"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state(json.getString("state"));
            }
        }
        if (json.has("nameIT")) {
            if (json.isNull("nameIT")) {
                objProxy.realmSet$nameIT(null);
            } else {
                objProxy.realmSet$nameIT(json.getString("nameIT"));
            }
        }
        if (json.has("nameEN")) {
            if (json.isNull("nameEN")) {
                objProxy.realmSet$nameEN(null);
            } else {
                objProxy.realmSet$nameEN(json.getString("nameEN"));
            }
        }
        if (json.has("descriptionIT")) {
            if (json.isNull("descriptionIT")) {
                objProxy.realmSet$descriptionIT(null);
            } else {
                objProxy.realmSet$descriptionIT(json.getString("descriptionIT"));
            }
        }
        if (json.has("descriptionEN")) {
            if (json.isNull("descriptionEN")) {
                objProxy.realmSet$descriptionEN(null);
            } else {
                objProxy.realmSet$descriptionEN(json.getString("descriptionEN"));
            }
        }
        if (json.has("coverImg")) {
            if (json.isNull("coverImg")) {
                objProxy.realmSet$coverImg(null);
            } else {
                objProxy.realmSet$coverImg(json.getString("coverImg"));
            }
        }
        if (json.has("coverThumb")) {
            if (json.isNull("coverThumb")) {
                objProxy.realmSet$coverThumb(null);
            } else {
                objProxy.realmSet$coverThumb(json.getString("coverThumb"));
            }
        }
        if (json.has("countryCode")) {
            if (json.isNull("countryCode")) {
                objProxy.realmSet$countryCode(null);
            } else {
                objProxy.realmSet$countryCode(json.getString("countryCode"));
            }
        }
        if (json.has("timezone")) {
            if (json.isNull("timezone")) {
                objProxy.realmSet$timezone(null);
            } else {
                objProxy.realmSet$timezone(json.getString("timezone"));
            }
        }
        if (json.has("cityCenter")) {
            if (json.isNull("cityCenter")) {
                objProxy.realmSet$cityCenter(null);
            } else {
                objProxy.realmSet$cityCenter(json.getString("cityCenter"));
            }
        }
        if (json.has("polygon")) {
            if (json.isNull("polygon")) {
                objProxy.realmSet$polygon(null);
            } else {
                objProxy.realmSet$polygon(json.getString("polygon"));
            }
        }
        if (json.has("periodStartDate")) {
            if (json.isNull("periodStartDate")) {
                objProxy.realmSet$periodStartDate(null);
            } else {
                objProxy.realmSet$periodStartDate(json.getString("periodStartDate"));
            }
        }
        if (json.has("periodEndDate")) {
            if (json.isNull("periodEndDate")) {
                objProxy.realmSet$periodEndDate(null);
            } else {
                objProxy.realmSet$periodEndDate(json.getString("periodEndDate"));
            }
        }
        if (json.has("ruleRefundMethod")) {
            if (json.isNull("ruleRefundMethod")) {
                objProxy.realmSet$ruleRefundMethod(null);
            } else {
                objProxy.realmSet$ruleRefundMethod(json.getString("ruleRefundMethod"));
            }
        }
        // Required doubles accept no null. An explicit null throws after the row may already have
        // been created and earlier fields set, so any rollback depends on the surrounding write
        // transaction.
        if (json.has("ruleCoeffACI")) {
            if (json.isNull("ruleCoeffACI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ruleCoeffACI' to null.");
            } else {
                // getDouble coerces numeric strings, so "2.5" yields 2.5, while a non-numeric
                // string raises JSONException.
                objProxy.realmSet$ruleCoeffACI(json.getDouble("ruleCoeffACI"));
            }
        }
        if (json.has("ruleCoeffACIIncPers")) {
            if (json.isNull("ruleCoeffACIIncPers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ruleCoeffACIIncPers' to null.");
            } else {
                objProxy.realmSet$ruleCoeffACIIncPers(json.getDouble("ruleCoeffACIIncPers"));
            }
        }
        if (json.has("ruleAvailableProducts")) {
            if (json.isNull("ruleAvailableProducts")) {
                objProxy.realmSet$ruleAvailableProducts(null);
            } else {
                objProxy.realmSet$ruleAvailableProducts(json.getString("ruleAvailableProducts"));
            }
        }
        if (json.has("ruleRechargeAmounts")) {
            if (json.isNull("ruleRechargeAmounts")) {
                objProxy.realmSet$ruleRechargeAmounts(null);
            } else {
                objProxy.realmSet$ruleRechargeAmounts(json.getString("ruleRechargeAmounts"));
            }
        }
        if (json.has("ruleBaggageRanges")) {
            if (json.isNull("ruleBaggageRanges")) {
                objProxy.realmSet$ruleBaggageRanges(null);
            } else {
                objProxy.realmSet$ruleBaggageRanges(json.getString("ruleBaggageRanges"));
            }
        }
        if (json.has("ruleAvailableTips")) {
            if (json.isNull("ruleAvailableTips")) {
                objProxy.realmSet$ruleAvailableTips(null);
            } else {
                objProxy.realmSet$ruleAvailableTips(json.getString("ruleAvailableTips"));
            }
        }
        if (json.has("rulePromoValue")) {
            if (json.isNull("rulePromoValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rulePromoValue' to null.");
            } else {
                objProxy.realmSet$rulePromoValue(json.getDouble("rulePromoValue"));
            }
        }
        if (json.has("ruleMaxDiscount")) {
            if (json.isNull("ruleMaxDiscount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ruleMaxDiscount' to null.");
            } else {
                objProxy.realmSet$ruleMaxDiscount(json.getDouble("ruleMaxDiscount"));
            }
        }
        if (json.has("ruleServiceType")) {
            if (json.isNull("ruleServiceType")) {
                objProxy.realmSet$ruleServiceType(null);
            } else {
                objProxy.realmSet$ruleServiceType(json.getString("ruleServiceType"));
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                objProxy.realmSet$products(null);
            } else {
                objProxy.realmSet$products(json.getString("products"));
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                objProxy.realmSet$lastUpdate(null);
            } else {
                objProxy.realmSet$lastUpdate(json.getString("lastUpdate"));
            }
        }
        // Returns the managed proxy: either the wrapped existing row or the newly created one,
        // with the JSON values applied.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain instance, then stores it with
     * copyToRealmOrUpdate. Unlike the JSONObject path, a matching _id is always updated and there
     * is no update switch.
     */
    public static it.talvelix.models.realm_objects.EA_LocationRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Parsed into an unmanaged instance first, because fields may arrive in any order and _id
        // may come after other fields. No row is touched until the whole object has been read.
        final it.talvelix.models.realm_objects.EA_LocationRealm obj = new it.talvelix.models.realm_objects.EA_LocationRealm();
        final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek chooses the branch without consuming the token. A JSON null must still be
                // consumed with skipValue before the setter runs, or the reader would stay on the
                // null token.
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextString also accepts numbers and returns their text, so 42
                    // becomes "42".
                    objProxy.realmSet$_id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                // Set for a null key too, since an explicit null is an accepted primary key in
                // this schema.
                jsonHasPrimaryKey = true;
            } else if (name.equals("simpleId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$simpleId(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$simpleId(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("nameIT")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nameIT(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nameIT(null);
                }
            } else if (name.equals("nameEN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nameEN(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nameEN(null);
                }
            } else if (name.equals("descriptionIT")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descriptionIT(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descriptionIT(null);
                }
            } else if (name.equals("descriptionEN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descriptionEN(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descriptionEN(null);
                }
            } else if (name.equals("coverImg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coverImg(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coverImg(null);
                }
            } else if (name.equals("coverThumb")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coverThumb(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coverThumb(null);
                }
            } else if (name.equals("countryCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countryCode(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countryCode(null);
                }
            } else if (name.equals("timezone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timezone(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timezone(null);
                }
            } else if (name.equals("cityCenter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cityCenter(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cityCenter(null);
                }
            } else if (name.equals("polygon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$polygon(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$polygon(null);
                }
            } else if (name.equals("periodStartDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$periodStartDate(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$periodStartDate(null);
                }
            } else if (name.equals("periodEndDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$periodEndDate(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$periodEndDate(null);
                }
            } else if (name.equals("ruleRefundMethod")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleRefundMethod(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleRefundMethod(null);
                }
            } else if (name.equals("ruleCoeffACI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed, then the read stops with an exception. The
                    // partly filled instance is dropped, and nothing has reached the Realm at this
                    // point.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ruleCoeffACI' to null.");
                } else {
                    objProxy.realmSet$ruleCoeffACI(reader.nextDouble());
                }
            } else if (name.equals("ruleCoeffACIIncPers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ruleCoeffACIIncPers' to null.");
                } else {
                    objProxy.realmSet$ruleCoeffACIIncPers(reader.nextDouble());
                }
            } else if (name.equals("ruleAvailableProducts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleAvailableProducts(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleAvailableProducts(null);
                }
            } else if (name.equals("ruleRechargeAmounts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleRechargeAmounts(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleRechargeAmounts(null);
                }
            } else if (name.equals("ruleBaggageRanges")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleBaggageRanges(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleBaggageRanges(null);
                }
            } else if (name.equals("ruleAvailableTips")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleAvailableTips(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleAvailableTips(null);
                }
            } else if (name.equals("rulePromoValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rulePromoValue' to null.");
                } else {
                    objProxy.realmSet$rulePromoValue(reader.nextDouble());
                }
            } else if (name.equals("ruleMaxDiscount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ruleMaxDiscount' to null.");
                } else {
                    objProxy.realmSet$ruleMaxDiscount(reader.nextDouble());
                }
            } else if (name.equals("ruleServiceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleServiceType(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleServiceType(null);
                }
            } else if (name.equals("products")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$products(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$products(null);
                }
            } else if (name.equals("lastUpdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastUpdate(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdate(null);
                }
            } else {
                // Unknown names are skipped one whole value at a time, including nested objects or
                // arrays, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject. The reader has therefore consumed the whole
        // object even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // A row with the same _id is updated rather than duplicated. Fields absent from the stream
        // carry the instance's own values into that update instead of keeping the stored ones.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy, such as the row just created by copy.
     */
    static it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class), false, Collections.<String> emptyList());
        io.realm.it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy obj = new io.realm.it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy();
        // Clearing immediately after construction stops the next proxy created on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for turning an object into a managed one. Already-managed objects of the same
     * file are returned as they are. With update true, an existing row with the same _id is
     * overwritten; otherwise a new row is created.
     */
    public static it.talvelix.models.realm_objects.EA_LocationRealm copyOrUpdate(Realm realm, EA_LocationRealmColumnInfo columnInfo, it.talvelix.models.realm_objects.EA_LocationRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Applies only to live, attached proxies; a frozen or unmanaged object skips these checks
        // and is always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A proxy from another thread's Realm instance cannot be read here, so it is rejected
            // before any of its fields are touched.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already managed where it is being
            // copied to, so it is returned without changes. A proxy from a different file falls
            // through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // results, so an object met twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (it.talvelix.models.realm_objects.EA_LocationRealm) cachedRealmObject;
        }

        it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy realmObject = null;
        // Only the update case needs a lookup; copy creates its row directly.
        if (update) {
            Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
            long pkColumnKey = columnInfo._idColKey;
            // The key is read through the accessor interface, which works for plain instances and
            // for proxies of another file alike.
            String value = ((it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so the update request becomes a plain copy, which creates
                // the row with that key.
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy();
                    // Cached as soon as the row is wrapped, so the same source met again in this
                    // operation maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update stays true only when a row was wrapped above, so update() always receives a
        // non-null realmObject.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object that has no managed counterpart yet. copyOrUpdate calls it
     * when update is false or when no row matched.
     */
    public static it.talvelix.models.realm_objects.EA_LocationRealm copy(Realm realm, EA_LocationRealmColumnInfo columnInfo, it.talvelix.models.realm_objects.EA_LocationRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (it.talvelix.models.realm_objects.EA_LocationRealm) cachedRealmObject;
        }

        final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        // The caller's import flags go to the builder, which applies them when it writes the
        // collected values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is collected with all other values, so createNewObject creates the row
        // and fills it in one step.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.simpleIdColKey, realmObjectSource.realmGet$simpleId());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.nameITColKey, realmObjectSource.realmGet$nameIT());
        builder.addString(columnInfo.nameENColKey, realmObjectSource.realmGet$nameEN());
        builder.addString(columnInfo.descriptionITColKey, realmObjectSource.realmGet$descriptionIT());
        builder.addString(columnInfo.descriptionENColKey, realmObjectSource.realmGet$descriptionEN());
        builder.addString(columnInfo.coverImgColKey, realmObjectSource.realmGet$coverImg());
        builder.addString(columnInfo.coverThumbColKey, realmObjectSource.realmGet$coverThumb());
        builder.addString(columnInfo.countryCodeColKey, realmObjectSource.realmGet$countryCode());
        builder.addString(columnInfo.timezoneColKey, realmObjectSource.realmGet$timezone());
        builder.addString(columnInfo.cityCenterColKey, realmObjectSource.realmGet$cityCenter());
        builder.addString(columnInfo.polygonColKey, realmObjectSource.realmGet$polygon());
        builder.addString(columnInfo.periodStartDateColKey, realmObjectSource.realmGet$periodStartDate());
        builder.addString(columnInfo.periodEndDateColKey, realmObjectSource.realmGet$periodEndDate());
        builder.addString(columnInfo.ruleRefundMethodColKey, realmObjectSource.realmGet$ruleRefundMethod());
        builder.addDouble(columnInfo.ruleCoeffACIColKey, realmObjectSource.realmGet$ruleCoeffACI());
        builder.addDouble(columnInfo.ruleCoeffACIIncPersColKey, realmObjectSource.realmGet$ruleCoeffACIIncPers());
        builder.addString(columnInfo.ruleAvailableProductsColKey, realmObjectSource.realmGet$ruleAvailableProducts());
        builder.addString(columnInfo.ruleRechargeAmountsColKey, realmObjectSource.realmGet$ruleRechargeAmounts());
        builder.addString(columnInfo.ruleBaggageRangesColKey, realmObjectSource.realmGet$ruleBaggageRanges());
        builder.addString(columnInfo.ruleAvailableTipsColKey, realmObjectSource.realmGet$ruleAvailableTips());
        builder.addDouble(columnInfo.rulePromoValueColKey, realmObjectSource.realmGet$rulePromoValue());
        builder.addDouble(columnInfo.ruleMaxDiscountColKey, realmObjectSource.realmGet$ruleMaxDiscount());
        builder.addString(columnInfo.ruleServiceTypeColKey, realmObjectSource.realmGet$ruleServiceType());
        builder.addString(columnInfo.productsColKey, realmObjectSource.realmGet$products());
        builder.addString(columnInfo.lastUpdateColKey, realmObjectSource.realmGet$lastUpdate());

        // Nothing is written until this call; every value above is only collected.
        UncheckedRow row = builder.createNewObject();
        io.realm.it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later references to the same source in this operation
        // reuse this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy and returns its object key. Unlike
     * insertOrUpdate, it refuses a key that already exists.
     */
    public static long insert(Realm realm, it.talvelix.models.realm_objects.EA_LocationRealm object, Map<RealmModel,Long> cache) {
        // An object already managed by this same file, and not frozen, is not inserted again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        // The native pointer lets the static Table.native calls below write cells directly,
        // without building Row objects.
        long tableNativePtr = table.getNativePtr();
        EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$_id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            // No row has this key, so one is created with the key set, and its key is used for all
            // the writes below.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never overwrites. A second insert of the same _id ends in
            // Table.throwDuplicatePrimaryKeyException with that key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the caller's map already links this object to its
        // key; the iterator version uses the same map to skip objects it has written.
        cache.put(object, objKey);
        String simpleIdValue = realmObjectSource.realmGet$simpleId();
        // A null string is skipped rather than written, leaving the cell at the value the new row
        // was created with. This only works because insert never targets an existing row.
        if (simpleIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, objKey, simpleIdValue, false);
        }
        String stateValue = realmObjectSource.realmGet$state();
        if (stateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, stateValue, false);
        }
        String nameITValue = realmObjectSource.realmGet$nameIT();
        if (nameITValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameITColKey, objKey, nameITValue, false);
        }
        String nameENValue = realmObjectSource.realmGet$nameEN();
        if (nameENValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameENColKey, objKey, nameENValue, false);
        }
        String descriptionITValue = realmObjectSource.realmGet$descriptionIT();
        if (descriptionITValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionITColKey, objKey, descriptionITValue, false);
        }
        String descriptionENValue = realmObjectSource.realmGet$descriptionEN();
        if (descriptionENValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionENColKey, objKey, descriptionENValue, false);
        }
        String coverImgValue = realmObjectSource.realmGet$coverImg();
        if (coverImgValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImgColKey, objKey, coverImgValue, false);
        }
        String coverThumbValue = realmObjectSource.realmGet$coverThumb();
        if (coverThumbValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverThumbColKey, objKey, coverThumbValue, false);
        }
        String countryCodeValue = realmObjectSource.realmGet$countryCode();
        if (countryCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, objKey, countryCodeValue, false);
        }
        String timezoneValue = realmObjectSource.realmGet$timezone();
        if (timezoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneColKey, objKey, timezoneValue, false);
        }
        String cityCenterValue = realmObjectSource.realmGet$cityCenter();
        if (cityCenterValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityCenterColKey, objKey, cityCenterValue, false);
        }
        String polygonValue = realmObjectSource.realmGet$polygon();
        if (polygonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.polygonColKey, objKey, polygonValue, false);
        }
        String periodStartDateValue = realmObjectSource.realmGet$periodStartDate();
        if (periodStartDateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodStartDateColKey, objKey, periodStartDateValue, false);
        }
        String periodEndDateValue = realmObjectSource.realmGet$periodEndDate();
        if (periodEndDateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodEndDateColKey, objKey, periodEndDateValue, false);
        }
        String ruleRefundMethodValue = realmObjectSource.realmGet$ruleRefundMethod();
        if (ruleRefundMethodValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleRefundMethodColKey, objKey, ruleRefundMethodValue, false);
        }
        // Doubles are always written, since a primitive value is always present.
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIColKey, objKey, realmObjectSource.realmGet$ruleCoeffACI(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIncPersColKey, objKey, realmObjectSource.realmGet$ruleCoeffACIIncPers(), false);
        String ruleAvailableProductsValue = realmObjectSource.realmGet$ruleAvailableProducts();
        if (ruleAvailableProductsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableProductsColKey, objKey, ruleAvailableProductsValue, false);
        }
        String ruleRechargeAmountsValue = realmObjectSource.realmGet$ruleRechargeAmounts();
        if (ruleRechargeAmountsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleRechargeAmountsColKey, objKey, ruleRechargeAmountsValue, false);
        }
        String ruleBaggageRangesValue = realmObjectSource.realmGet$ruleBaggageRanges();
        if (ruleBaggageRangesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleBaggageRangesColKey, objKey, ruleBaggageRangesValue, false);
        }
        String ruleAvailableTipsValue = realmObjectSource.realmGet$ruleAvailableTips();
        if (ruleAvailableTipsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableTipsColKey, objKey, ruleAvailableTipsValue, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.rulePromoValueColKey, objKey, realmObjectSource.realmGet$rulePromoValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleMaxDiscountColKey, objKey, realmObjectSource.realmGet$ruleMaxDiscount(), false);
        String ruleServiceTypeValue = realmObjectSource.realmGet$ruleServiceType();
        if (ruleServiceTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleServiceTypeColKey, objKey, ruleServiceTypeValue, false);
        }
        String productsValue = realmObjectSource.realmGet$products();
        if (productsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productsColKey, objKey, productsValue, false);
        }
        String lastUpdateValue = realmObjectSource.realmGet$lastUpdate();
        if (lastUpdateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, objKey, lastUpdateValue, false);
        }
        return objKey;
    }

    /**
     * Bulk version of insert. The table, pointer and column info are fetched once for the whole
     * iterator, and each object follows the same rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        while (objects.hasNext()) {
            it.talvelix.models.realm_objects.EA_LocationRealm object = (it.talvelix.models.realm_objects.EA_LocationRealm) objects.next();
            // An object already handled in this batch, or earlier through the same cache, is
            // skipped, so listing an object twice does not trigger the duplicate-key error.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this file are not rewritten; only their existing key is
            // recorded in the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) object;
            String primaryKeyValue = realmObjectSource.realmGet$_id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the fields are written, keeping the cache consistent with the row even
            // if a later field write fails.
            cache.put(object, objKey);
            String simpleIdValue = realmObjectSource.realmGet$simpleId();
            if (simpleIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, objKey, simpleIdValue, false);
            }
            String stateValue = realmObjectSource.realmGet$state();
            if (stateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, stateValue, false);
            }
            String nameITValue = realmObjectSource.realmGet$nameIT();
            if (nameITValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameITColKey, objKey, nameITValue, false);
            }
            String nameENValue = realmObjectSource.realmGet$nameEN();
            if (nameENValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameENColKey, objKey, nameENValue, false);
            }
            String descriptionITValue = realmObjectSource.realmGet$descriptionIT();
            if (descriptionITValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionITColKey, objKey, descriptionITValue, false);
            }
            String descriptionENValue = realmObjectSource.realmGet$descriptionEN();
            if (descriptionENValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionENColKey, objKey, descriptionENValue, false);
            }
            String coverImgValue = realmObjectSource.realmGet$coverImg();
            if (coverImgValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverImgColKey, objKey, coverImgValue, false);
            }
            String coverThumbValue = realmObjectSource.realmGet$coverThumb();
            if (coverThumbValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverThumbColKey, objKey, coverThumbValue, false);
            }
            String countryCodeValue = realmObjectSource.realmGet$countryCode();
            if (countryCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, objKey, countryCodeValue, false);
            }
            String timezoneValue = realmObjectSource.realmGet$timezone();
            if (timezoneValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timezoneColKey, objKey, timezoneValue, false);
            }
            String cityCenterValue = realmObjectSource.realmGet$cityCenter();
            if (cityCenterValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityCenterColKey, objKey, cityCenterValue, false);
            }
            String polygonValue = realmObjectSource.realmGet$polygon();
            if (polygonValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.polygonColKey, objKey, polygonValue, false);
            }
            String periodStartDateValue = realmObjectSource.realmGet$periodStartDate();
            if (periodStartDateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.periodStartDateColKey, objKey, periodStartDateValue, false);
            }
            String periodEndDateValue = realmObjectSource.realmGet$periodEndDate();
            if (periodEndDateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.periodEndDateColKey, objKey, periodEndDateValue, false);
            }
            String ruleRefundMethodValue = realmObjectSource.realmGet$ruleRefundMethod();
            if (ruleRefundMethodValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleRefundMethodColKey, objKey, ruleRefundMethodValue, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIColKey, objKey, realmObjectSource.realmGet$ruleCoeffACI(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIncPersColKey, objKey, realmObjectSource.realmGet$ruleCoeffACIIncPers(), false);
            String ruleAvailableProductsValue = realmObjectSource.realmGet$ruleAvailableProducts();
            if (ruleAvailableProductsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableProductsColKey, objKey, ruleAvailableProductsValue, false);
            }
            String ruleRechargeAmountsValue = realmObjectSource.realmGet$ruleRechargeAmounts();
            if (ruleRechargeAmountsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleRechargeAmountsColKey, objKey, ruleRechargeAmountsValue, false);
            }
            String ruleBaggageRangesValue = realmObjectSource.realmGet$ruleBaggageRanges();
            if (ruleBaggageRangesValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleBaggageRangesColKey, objKey, ruleBaggageRangesValue, false);
            }
            String ruleAvailableTipsValue = realmObjectSource.realmGet$ruleAvailableTips();
            if (ruleAvailableTipsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableTipsColKey, objKey, ruleAvailableTipsValue, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.rulePromoValueColKey, objKey, realmObjectSource.realmGet$rulePromoValue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.ruleMaxDiscountColKey, objKey, realmObjectSource.realmGet$ruleMaxDiscount(), false);
            String ruleServiceTypeValue = realmObjectSource.realmGet$ruleServiceType();
            if (ruleServiceTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleServiceTypeColKey, objKey, ruleServiceTypeValue, false);
            }
            String productsValue = realmObjectSource.realmGet$products();
            if (productsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productsColKey, objKey, productsValue, false);
            }
            String lastUpdateValue = realmObjectSource.realmGet$lastUpdate();
            if (lastUpdateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, objKey, lastUpdateValue, false);
            }
        }
    }

    /**
     * Inserts one object, or overwrites the row that already has its _id, and returns the object
     * key. Every field is written, nulls included.
     */
    public static long insertOrUpdate(Realm realm, it.talvelix.models.realm_objects.EA_LocationRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$_id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // There is no duplicate check here: a found row is reused and overwritten, and a missing
        // one is created with the key.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // As in insert, the mapping is recorded before the field writes.
        cache.put(object, objKey);
        String simpleIdValue = realmObjectSource.realmGet$simpleId();
        if (simpleIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, objKey, simpleIdValue, false);
        } else {
            // Unlike insert, a null value is written explicitly, because the target may be an
            // existing row whose old value would otherwise remain. For example, a stored simpleId
            // "A" becomes null when the source's simpleId is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdColKey, objKey, false);
        }
        String stateValue = realmObjectSource.realmGet$state();
        if (stateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, stateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, objKey, false);
        }
        String nameITValue = realmObjectSource.realmGet$nameIT();
        if (nameITValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameITColKey, objKey, nameITValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameITColKey, objKey, false);
        }
        String nameENValue = realmObjectSource.realmGet$nameEN();
        if (nameENValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameENColKey, objKey, nameENValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameENColKey, objKey, false);
        }
        String descriptionITValue = realmObjectSource.realmGet$descriptionIT();
        if (descriptionITValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionITColKey, objKey, descriptionITValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionITColKey, objKey, false);
        }
        String descriptionENValue = realmObjectSource.realmGet$descriptionEN();
        if (descriptionENValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionENColKey, objKey, descriptionENValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionENColKey, objKey, false);
        }
        String coverImgValue = realmObjectSource.realmGet$coverImg();
        if (coverImgValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImgColKey, objKey, coverImgValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverImgColKey, objKey, false);
        }
        String coverThumbValue = realmObjectSource.realmGet$coverThumb();
        if (coverThumbValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverThumbColKey, objKey, coverThumbValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverThumbColKey, objKey, false);
        }
        String countryCodeValue = realmObjectSource.realmGet$countryCode();
        if (countryCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, objKey, countryCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeColKey, objKey, false);
        }
        String timezoneValue = realmObjectSource.realmGet$timezone();
        if (timezoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneColKey, objKey, timezoneValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timezoneColKey, objKey, false);
        }
        String cityCenterValue = realmObjectSource.realmGet$cityCenter();
        if (cityCenterValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityCenterColKey, objKey, cityCenterValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityCenterColKey, objKey, false);
        }
        String polygonValue = realmObjectSource.realmGet$polygon();
        if (polygonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.polygonColKey, objKey, polygonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.polygonColKey, objKey, false);
        }
        String periodStartDateValue = realmObjectSource.realmGet$periodStartDate();
        if (periodStartDateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodStartDateColKey, objKey, periodStartDateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodStartDateColKey, objKey, false);
        }
        String periodEndDateValue = realmObjectSource.realmGet$periodEndDate();
        if (periodEndDateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodEndDateColKey, objKey, periodEndDateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodEndDateColKey, objKey, false);
        }
        String ruleRefundMethodValue = realmObjectSource.realmGet$ruleRefundMethod();
        if (ruleRefundMethodValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleRefundMethodColKey, objKey, ruleRefundMethodValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleRefundMethodColKey, objKey, false);
        }
        // Doubles are written unconditionally, as in insert; an existing row always takes the
        // source's number.
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIColKey, objKey, realmObjectSource.realmGet$ruleCoeffACI(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIncPersColKey, objKey, realmObjectSource.realmGet$ruleCoeffACIIncPers(), false);
        String ruleAvailableProductsValue = realmObjectSource.realmGet$ruleAvailableProducts();
        if (ruleAvailableProductsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableProductsColKey, objKey, ruleAvailableProductsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleAvailableProductsColKey, objKey, false);
        }
        String ruleRechargeAmountsValue = realmObjectSource.realmGet$ruleRechargeAmounts();
        if (ruleRechargeAmountsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleRechargeAmountsColKey, objKey, ruleRechargeAmountsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleRechargeAmountsColKey, objKey, false);
        }
        String ruleBaggageRangesValue = realmObjectSource.realmGet$ruleBaggageRanges();
        if (ruleBaggageRangesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleBaggageRangesColKey, objKey, ruleBaggageRangesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleBaggageRangesColKey, objKey, false);
        }
        String ruleAvailableTipsValue = realmObjectSource.realmGet$ruleAvailableTips();
        if (ruleAvailableTipsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableTipsColKey, objKey, ruleAvailableTipsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleAvailableTipsColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.rulePromoValueColKey, objKey, realmObjectSource.realmGet$rulePromoValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ruleMaxDiscountColKey, objKey, realmObjectSource.realmGet$ruleMaxDiscount(), false);
        String ruleServiceTypeValue = realmObjectSource.realmGet$ruleServiceType();
        if (ruleServiceTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleServiceTypeColKey, objKey, ruleServiceTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleServiceTypeColKey, objKey, false);
        }
        String productsValue = realmObjectSource.realmGet$products();
        if (productsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productsColKey, objKey, productsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productsColKey, objKey, false);
        }
        String lastUpdateValue = realmObjectSource.realmGet$lastUpdate();
        if (lastUpdateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, objKey, lastUpdateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk version of insertOrUpdate. The table and column info are fetched once, and each object
     * is created or overwritten by its _id with all fields, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long tableNativePtr = table.getNativePtr();
        EA_LocationRealmColumnInfo columnInfo = (EA_LocationRealmColumnInfo) realm.getSchema().getColumnInfo(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        long pkColumnKey = columnInfo._idColKey;
        while (objects.hasNext()) {
            it.talvelix.models.realm_objects.EA_LocationRealm object = (it.talvelix.models.realm_objects.EA_LocationRealm) objects.next();
            // An object already in the cache is skipped. If two distinct objects in the batch
            // share an _id, both are written, and the later one wins.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) object;
            String primaryKeyValue = realmObjectSource.realmGet$_id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A missing key creates the row. An existing one is overwritten by the writes below
            // without any error.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String simpleIdValue = realmObjectSource.realmGet$simpleId();
            if (simpleIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, objKey, simpleIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdColKey, objKey, false);
            }
            String stateValue = realmObjectSource.realmGet$state();
            if (stateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, stateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, objKey, false);
            }
            String nameITValue = realmObjectSource.realmGet$nameIT();
            if (nameITValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameITColKey, objKey, nameITValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameITColKey, objKey, false);
            }
            String nameENValue = realmObjectSource.realmGet$nameEN();
            if (nameENValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameENColKey, objKey, nameENValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameENColKey, objKey, false);
            }
            String descriptionITValue = realmObjectSource.realmGet$descriptionIT();
            if (descriptionITValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionITColKey, objKey, descriptionITValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionITColKey, objKey, false);
            }
            String descriptionENValue = realmObjectSource.realmGet$descriptionEN();
            if (descriptionENValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionENColKey, objKey, descriptionENValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionENColKey, objKey, false);
            }
            String coverImgValue = realmObjectSource.realmGet$coverImg();
            if (coverImgValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverImgColKey, objKey, coverImgValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coverImgColKey, objKey, false);
            }
            String coverThumbValue = realmObjectSource.realmGet$coverThumb();
            if (coverThumbValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverThumbColKey, objKey, coverThumbValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coverThumbColKey, objKey, false);
            }
            String countryCodeValue = realmObjectSource.realmGet$countryCode();
            if (countryCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, objKey, countryCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeColKey, objKey, false);
            }
            String timezoneValue = realmObjectSource.realmGet$timezone();
            if (timezoneValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timezoneColKey, objKey, timezoneValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timezoneColKey, objKey, false);
            }
            String cityCenterValue = realmObjectSource.realmGet$cityCenter();
            if (cityCenterValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityCenterColKey, objKey, cityCenterValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityCenterColKey, objKey, false);
            }
            String polygonValue = realmObjectSource.realmGet$polygon();
            if (polygonValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.polygonColKey, objKey, polygonValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.polygonColKey, objKey, false);
            }
            String periodStartDateValue = realmObjectSource.realmGet$periodStartDate();
            if (periodStartDateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.periodStartDateColKey, objKey, periodStartDateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.periodStartDateColKey, objKey, false);
            }
            String periodEndDateValue = realmObjectSource.realmGet$periodEndDate();
            if (periodEndDateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.periodEndDateColKey, objKey, periodEndDateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.periodEndDateColKey, objKey, false);
            }
            String ruleRefundMethodValue = realmObjectSource.realmGet$ruleRefundMethod();
            if (ruleRefundMethodValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleRefundMethodColKey, objKey, ruleRefundMethodValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ruleRefundMethodColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIColKey, objKey, realmObjectSource.realmGet$ruleCoeffACI(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.ruleCoeffACIIncPersColKey, objKey, realmObjectSource.realmGet$ruleCoeffACIIncPers(), false);
            String ruleAvailableProductsValue = realmObjectSource.realmGet$ruleAvailableProducts();
            if (ruleAvailableProductsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableProductsColKey, objKey, ruleAvailableProductsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ruleAvailableProductsColKey, objKey, false);
            }
            String ruleRechargeAmountsValue = realmObjectSource.realmGet$ruleRechargeAmounts();
            if (ruleRechargeAmountsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleRechargeAmountsColKey, objKey, ruleRechargeAmountsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ruleRechargeAmountsColKey, objKey, false);
            }
            String ruleBaggageRangesValue = realmObjectSource.realmGet$ruleBaggageRanges();
            if (ruleBaggageRangesValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleBaggageRangesColKey, objKey, ruleBaggageRangesValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ruleBaggageRangesColKey, objKey, false);
            }
            String ruleAvailableTipsValue = realmObjectSource.realmGet$ruleAvailableTips();
            if (ruleAvailableTipsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleAvailableTipsColKey, objKey, ruleAvailableTipsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ruleAvailableTipsColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.rulePromoValueColKey, objKey, realmObjectSource.realmGet$rulePromoValue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.ruleMaxDiscountColKey, objKey, realmObjectSource.realmGet$ruleMaxDiscount(), false);
            String ruleServiceTypeValue = realmObjectSource.realmGet$ruleServiceType();
            if (ruleServiceTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruleServiceTypeColKey, objKey, ruleServiceTypeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ruleServiceTypeColKey, objKey, false);
            }
            String productsValue = realmObjectSource.realmGet$products();
            if (productsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productsColKey, objKey, productsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productsColKey, objKey, false);
            }
            String lastUpdateValue = realmObjectSource.realmGet$lastUpdate();
            if (lastUpdateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, objKey, lastUpdateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, holding its current values. Depth limits and
     * the cache work across the objects visited in one call.
     */
    public static it.talvelix.models.realm_objects.EA_LocationRealm createDetachedCopy(it.talvelix.models.realm_objects.EA_LocationRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input, or a depth beyond maxDepth, yields null. For example, with maxDepth 0 the
        // top object at currentDepth 0 is copied, but anything reached at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        it.talvelix.models.realm_objects.EA_LocationRealm unmanagedObject;
        // The new instance is registered before its fields are filled, so a repeated visit within
        // the same call returns this same instance.
        if (cachedObject == null) {
            unmanagedObject = new it.talvelix.models.realm_objects.EA_LocationRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first reached at depth 2 is refilled and its minDepth
                // lowered when met again at depth 1. Met again at depth 3, it is returned
                // untouched.
                return (it.talvelix.models.realm_objects.EA_LocationRealm) cachedObject.object;
            }
            unmanagedObject = (it.talvelix.models.realm_objects.EA_LocationRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface unmanagedCopy = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) unmanagedObject;
        it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface realmSource = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the managed source and passed to the copy's setter. The copy is
        // a plain instance created with new, so its values are not read from a row afterwards.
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

        // The returned instance is the same one stored in the cache, so callers sharing the cache
        // see one copy per source object.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, including _id.
     * That value equals the stored key because copyOrUpdate found the row by it.
     */
    static it.talvelix.models.realm_objects.EA_LocationRealm update(Realm realm, EA_LocationRealmColumnInfo columnInfo, it.talvelix.models.realm_objects.EA_LocationRealm realmObject, it.talvelix.models.realm_objects.EA_LocationRealm newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface realmObjectTarget = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) realmObject;
        final it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(it.talvelix.models.realm_objects.EA_LocationRealm.class);
        // The caller's import flags reach the builder here as well and apply to this overwrite.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.simpleIdColKey, realmObjectSource.realmGet$simpleId());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.nameITColKey, realmObjectSource.realmGet$nameIT());
        builder.addString(columnInfo.nameENColKey, realmObjectSource.realmGet$nameEN());
        builder.addString(columnInfo.descriptionITColKey, realmObjectSource.realmGet$descriptionIT());
        builder.addString(columnInfo.descriptionENColKey, realmObjectSource.realmGet$descriptionEN());
        builder.addString(columnInfo.coverImgColKey, realmObjectSource.realmGet$coverImg());
        builder.addString(columnInfo.coverThumbColKey, realmObjectSource.realmGet$coverThumb());
        builder.addString(columnInfo.countryCodeColKey, realmObjectSource.realmGet$countryCode());
        builder.addString(columnInfo.timezoneColKey, realmObjectSource.realmGet$timezone());
        builder.addString(columnInfo.cityCenterColKey, realmObjectSource.realmGet$cityCenter());
        builder.addString(columnInfo.polygonColKey, realmObjectSource.realmGet$polygon());
        builder.addString(columnInfo.periodStartDateColKey, realmObjectSource.realmGet$periodStartDate());
        builder.addString(columnInfo.periodEndDateColKey, realmObjectSource.realmGet$periodEndDate());
        builder.addString(columnInfo.ruleRefundMethodColKey, realmObjectSource.realmGet$ruleRefundMethod());
        builder.addDouble(columnInfo.ruleCoeffACIColKey, realmObjectSource.realmGet$ruleCoeffACI());
        builder.addDouble(columnInfo.ruleCoeffACIIncPersColKey, realmObjectSource.realmGet$ruleCoeffACIIncPers());
        builder.addString(columnInfo.ruleAvailableProductsColKey, realmObjectSource.realmGet$ruleAvailableProducts());
        builder.addString(columnInfo.ruleRechargeAmountsColKey, realmObjectSource.realmGet$ruleRechargeAmounts());
        builder.addString(columnInfo.ruleBaggageRangesColKey, realmObjectSource.realmGet$ruleBaggageRanges());
        builder.addString(columnInfo.ruleAvailableTipsColKey, realmObjectSource.realmGet$ruleAvailableTips());
        builder.addDouble(columnInfo.rulePromoValueColKey, realmObjectSource.realmGet$rulePromoValue());
        builder.addDouble(columnInfo.ruleMaxDiscountColKey, realmObjectSource.realmGet$ruleMaxDiscount());
        builder.addString(columnInfo.ruleServiceTypeColKey, realmObjectSource.realmGet$ruleServiceType());
        builder.addString(columnInfo.productsColKey, realmObjectSource.realmGet$products());
        builder.addString(columnInfo.lastUpdateColKey, realmObjectSource.realmGet$lastUpdate());
        // All collected values are written onto the row with the matching key in one call. An
        // exception while reading source values above leaves the row unchanged.
        builder.updateExistingTopLevelObject();
        // Returns the managed proxy, not newObject, so callers continue with the managed instance.
        return realmObject;
    }

    /**
     * Lists every field in declaration order inside one bracketed record.
     */
    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints "Invalid object" instead of
        // throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EA_LocationRealm = proxy[");
        stringBuilder.append("{_id:");
        // Each nullable getter is called twice, once for the test and once for the value. A stored
        // text "null" prints the same as an empty cell.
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
        // Doubles are appended as Java formats them, so a stored 1 shows as 1.0.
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
        // For example, a row with _id "abc" and nothing else set starts as EA_LocationRealm =
        // proxy[{_id:abc},{simpleId:null},...] and ends with {lastUpdate:null}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state holding this proxy's Realm and row; copyOrUpdate, insert and
     * insertOrUpdate read it to decide whether an object is already managed by the target file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key, the same identity that
     * equals compares apart from frozen state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17 and 31 multipliers. Objects that differ only in frozen state or
        // version share a hash, which the equals contract allows.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 2^32 gives 2^32 ^ 1, whose low
        // 32 bits are 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table, in the same
     * file, with the same frozen state and version. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain EA_LocationRealm never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy aEA_LocationRealm = (it_talvelix_models_realm_objects_EA_LocationRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEA_LocationRealm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live one for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen proxies taken at different versions of the file are not equal, even for the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEA_LocationRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path, version and table match, the object key decides.
        if (proxyState.getRow$realm().getObjectKey() != aEA_LocationRealm.proxyState.getRow$realm().getObjectKey()) return false;

        // Every identity check above has passed.
        return true;
    }

}
