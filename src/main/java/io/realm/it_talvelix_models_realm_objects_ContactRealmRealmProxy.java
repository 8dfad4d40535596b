/*
 * Maps the ContactRealm model onto a Realm table of twelve nullable string columns keyed by the
 * string _id, and provides the ways such objects are read, written, imported and copied. A proxy
 * instance wraps one table row. realm$injectObjectContext takes the Realm, row and column keys
 * from the thread's object context, and after that each realmGet$/realmSet$ pair reads or writes
 * that row directly. Static helpers build the expected schema and column keys, create or update
 * rows from JSON objects and streams, and copy unmanaged objects in through OsObjectBuilder.
 * Others bulk insert through native table calls or turn managed rows back into detached plain
 * objects. Every path that looks for an existing row does so by _id, and the identity maps passed
 * in keep one source object from being written twice.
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
import io.realm.internal.objectstore.OsObjectBuilder;

import it.talvelix.models.realm_objects.ContactRealm;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so a managed contact can stand wherever a ContactRealm is expected, while each
 * accessor goes to the backing row instead of Java fields. An instance is usable only once
 * proxyState is set, because hashCode, equals and all the accessors dereference it.
 */
@SuppressWarnings("all")
public class it_talvelix_models_realm_objects_ContactRealmRealmProxy extends ContactRealm
    implements RealmObjectProxy, it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface {

  /**
   * Holds the column key of each of the twelve properties, resolved against the open Realm's
   * schema. The accessors and the static copy and insert helpers take every column key from one of
   * these objects rather than from fixed positions.
   */
  static final class ContactRealmColumnInfo extends ColumnInfo {
    /**
     * One column key per property, filled from addColumnDetails and read by the matching getter,
     * setter and import step. Adding a property means adding a field here, a line in the schema
     * constructor and a line in copy(src, dst); otherwise copies leave the key at its default.
     */
    long _idColKey;
    long simpleIdColKey;
    long stateColKey;
    long nameColKey;
    long surnameColKey;
    long profileImgOrigColKey;
    long profileImgThumbColKey;
    long profileImgUrlColKey;
    long profileImgUrlBase64ColKey;
    long profileImgLastUpColKey;
    long qrCodeColKey;
    long lastUpdateColKey;

    /**
     * Looks up the ContactRealm object schema and records each property's column key. Each
     * property uses its field name as its column name too.
     */
    ContactRealmColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the twelve columns registered below, so this count must change whenever they do.
      super(12);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContactRealm");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.simpleIdColKey = addColumnDetails("simpleId", "simpleId", objectSchemaInfo);
      this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
      this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
      this.surnameColKey = addColumnDetails("surname", "surname", objectSchemaInfo);
      this.profileImgOrigColKey = addColumnDetails("profileImgOrig", "profileImgOrig", objectSchemaInfo);
      this.profileImgThumbColKey = addColumnDetails("profileImgThumb", "profileImgThumb", objectSchemaInfo);
      this.profileImgUrlColKey = addColumnDetails("profileImgUrl", "profileImgUrl", objectSchemaInfo);
      this.profileImgUrlBase64ColKey = addColumnDetails("profileImgUrlBase64", "profileImgUrlBase64", objectSchemaInfo);
      this.profileImgLastUpColKey = addColumnDetails("profileImgLastUp", "profileImgLastUp", objectSchemaInfo);
      this.qrCodeColKey = addColumnDetails("qrCode", "qrCode", objectSchemaInfo);
      this.lastUpdateColKey = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean). The base class takes the shared details and the mutability flag, then
     * copy(src, this) fills the twelve typed key fields, which the base class has no knowledge of.
     */
    ContactRealmColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a new instance of this same concrete type, so the copy still exposes the typed key
     * fields.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ContactRealmColumnInfo(this, mutable);
    }

    /**
     * Overwrites every key in the destination with the source's key. Both arguments must be
     * ContactRealmColumnInfo, or the casts throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ContactRealmColumnInfo src = (ContactRealmColumnInfo) rawSrc;
      final ContactRealmColumnInfo dst = (ContactRealmColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.simpleIdColKey = src.simpleIdColKey;
      dst.stateColKey = src.stateColKey;
      dst.nameColKey = src.nameColKey;
      dst.surnameColKey = src.surnameColKey;
      dst.profileImgOrigColKey = src.profileImgOrigColKey;
      dst.profileImgThumbColKey = src.profileImgThumbColKey;
      dst.profileImgUrlColKey = src.profileImgUrlColKey;
      dst.profileImgUrlBase64ColKey = src.profileImgUrlBase64ColKey;
      dst.profileImgLastUpColKey = src.profileImgLastUpColKey;
      dst.qrCodeColKey = src.qrCodeColKey;
      dst.lastUpdateColKey = src.lastUpdateColKey;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Stays null until realm$injectObjectContext runs, and is not reassigned afterwards because that
   * method returns early once proxyState is set.
   */
  private ContactRealmColumnInfo columnInfo;
  /**
   * Carries this instance's Realm, row, default-value flag and excluded field list. Every accessor
   * goes through it.
   */
  private ProxyState<ContactRealm> proxyState;

  /**
   * Expects proxyState to have been filled by realm$injectObjectContext from the thread's object
   * context before this body runs. The callers here set BaseRealm.objectContext just before
   * constructing and clear it after. Marking construction finished moves the setters from their
   * default-value branch to their normal checked writes.
   */
  it_talvelix_models_realm_objects_ContactRealmRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return makes repeated calls harmless, so the first context seen is the one kept.
    if (this.proxyState != null) {
      return;
    }

    // The context is per thread, which is why callers pair set and clear around each proxy
    // constructor. A context left behind would be read by the next proxy built on this thread.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ContactRealmColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ContactRealm>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key from the row on every call. No copy is held in the proxy, so the result
   * follows the row's current stored value.
   */
  @SuppressWarnings("cast")
  public String realmGet$_id() {
    // checkIfValid throws before any row access if the Realm has been closed or is used from a
    // thread other than its own.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  /**
   * Writes to the primary key are never applied. During construction they are dropped silently,
   * and afterwards they throw, so _id stays fixed from the moment the row is created.
   */
  public void realmSet$_id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key field '_id' cannot be changed after object was created.
    proxyState.getRealm$realm().checkIfValid();
    // Reached for any value, even the one already stored, so setting _id to its current value
    // still throws.
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$simpleId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.simpleIdColKey);
  }

  /**
   * Two-phase write used by all eleven non-key setters. While the proxy is under construction,
   * values come from field initializers and are stored only if the context accepts default values.
   * Once the proxy is built, each call checks the Realm and writes straight to the row.
   */
  public void realmSet$simpleId(String value) {
    if (proxyState.isUnderConstruction()) {
      // When defaults are refused, the initializer's value is dropped and the row keeps the value
      // it already holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // During construction the write goes through the table with a trailing true, which flags the
      // value as a default rather than an explicit set.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        // A null value clears the column instead of being passed to setString.
        row$realm.getTable().setNull(columnInfo.simpleIdColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.simpleIdColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    // Normal path after construction. Validity is checked first, so a closed or wrong-thread Realm
    // throws before anything is written.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.simpleIdColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.simpleIdColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$state() {
    // Returns null when the column holds null; no default text is put in its place.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColKey);
  }

  public void realmSet$state(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.stateColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.stateColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.stateColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
  }

  /**
   * A null name is stored as null, not as an empty string; toString later prints it as the text
   * null.
   */
  public void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.nameColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.nameColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$surname() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.surnameColKey);
  }

  public void realmSet$surname(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.surnameColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.surnameColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.surnameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.surnameColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$profileImgOrig() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileImgOrigColKey);
  }

  /**
   * As with the other string setters, no length or format check happens here, and any string
   * passed is stored as is.
   */
  public void realmSet$profileImgOrig(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.profileImgOrigColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.profileImgOrigColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.profileImgOrigColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.profileImgOrigColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$profileImgThumb() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileImgThumbColKey);
  }

  public void realmSet$profileImgThumb(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.profileImgThumbColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.profileImgThumbColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.profileImgThumbColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.profileImgThumbColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$profileImgUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileImgUrlColKey);
  }

  public void realmSet$profileImgUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.profileImgUrlColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.profileImgUrlColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.profileImgUrlColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.profileImgUrlColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$profileImgUrlBase64() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileImgUrlBase64ColKey);
  }

  /**
   * Follows the same nullable string path; the value is stored unchanged, and nothing is encoded
   * or decoded here.
   */
  public void realmSet$profileImgUrlBase64(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.profileImgUrlBase64ColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.profileImgUrlBase64ColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.profileImgUrlBase64ColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.profileImgUrlBase64ColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$profileImgLastUp() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileImgLastUpColKey);
  }

  /**
   * profileImgLastUp is an ordinary string column; nothing here parses it or compares it as a
   * time.
   */
  public void realmSet$profileImgLastUp(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.profileImgLastUpColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.profileImgLastUpColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.profileImgLastUpColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.profileImgLastUpColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$qrCode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qrCodeColKey);
  }

  public void realmSet$qrCode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.qrCodeColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.qrCodeColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.qrCodeColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.qrCodeColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$lastUpdate() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastUpdateColKey);
  }

  /**
   * lastUpdate is likewise plain text to this code and is never parsed or ordered here.
   */
  public void realmSet$lastUpdate(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.lastUpdateColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.lastUpdateColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastUpdateColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.lastUpdateColKey, value);
  }

  /**
   * Describes the table this code expects: class ContactRealm with twelve persisted string
   * properties and no computed ones, matching the 12 and 0 passed to the builder. The property
   * order matches the field order in ContactRealmColumnInfo.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContactRealm", false, 12, 0);
    // _id is the only property with the first flag set, which makes it the primary key. Because it
    // is a string, the lookups below use findFirstString, or findFirstNull when the key is null.
    builder.addPersistedProperty("", "_id", io.realm.RealmFieldType.STRING, true, false, false);
    // The remaining properties have every flag off: none is a key, none is indexed and none is
    // required, so each can hold null.
    builder.addPersistedProperty("", "simpleId", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "state", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "name", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "surname", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "profileImgOrig", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "profileImgThumb", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "profileImgUrl", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "profileImgUrlBase64", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "profileImgLastUp", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "qrCode", io.realm.RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "lastUpdate", io.realm.RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load rather than a new one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the given schema and returns a new instance on each call.
   */
  public static ContactRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ContactRealmColumnInfo(schemaInfo);
  }

  /**
   * Gives the same table class name used in the schema builder and in the ContactRealmColumnInfo
   * lookup; all of these must agree.
   */
  public static String getSimpleClassName() {
    return "ContactRealm";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "ContactRealm";
  }

  /**
   * Builds or updates a managed contact from a JSONObject. With update set, an existing row with
   * the same _id is wrapped and changed in place; otherwise a new row is created with that key.
   * Only keys present in the JSON are written, so absent ones keep their stored or default values,
   * while a JSON null clears the column. For example, {"_id":"a","name":null} with update true and
   * a stored row "a" clears name and leaves the other columns unchanged.
   */
  @SuppressWarnings("cast")
  public static ContactRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Passed to createObjectInternal below. It is empty, so no field is left out when a new object
    // is created.
    final List<String> excludeFields = Collections.<String> emptyList();
    ContactRealm obj = null;
    // Without update no lookup is made, and the code goes straight to creating a row for the given
    // _id.
    if (update) {
      Table table = realm.getTable(ContactRealm.class);
      ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
      long pkColumnKey = columnInfo._idColKey;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when the key is absent. So with update set and no _id key,
      // the search looks for a row whose key is null, and the has check below throws only if no
      // such row exists.
      if (json.isNull("_id")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
      }
      // Table.NO_MATCH means no row holds this key, so obj stays null and a new row is created
      // below.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Builds the proxy over the found row with default values refused, so field initializers
          // cannot overwrite the stored columns.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ContactRealm.class), false, Collections.<String> emptyList());
          obj = new io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy();
        } finally {
          // Cleared in finally, so the thread-local context is reset even if construction throws.
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Creating a new row requires an explicit _id key, even one whose value is null.
      if (!json.has("_id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
      }
      // A JSON null _id becomes a null primary key; otherwise the string value is used.
      if (json.isNull("_id")) {
        obj = (io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy) realm.createObjectInternal(ContactRealm.class, null, true, excludeFields);
      } else {
        obj = (io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy) realm.createObjectInternal(ContactRealm.class, json.getString("_id"), true, excludeFields);
      }
    }

    // Every later write goes through the interface and reaches this proxy's setters. By now
    // construction is finished, so they write straight to the row.
    final it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) obj;
    // Each block below writes one property only when its key exists in the JSON. A JSON null
    // clears the column, and any other value is read with getString.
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
    if (json.has("name")) {
      if (json.isNull("name")) {
        objProxy.realmSet$name(null);
      } else {
        objProxy.realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("surname")) {
      if (json.isNull("surname")) {
        objProxy.realmSet$surname(null);
      } else {
        objProxy.realmSet$surname((String) json.getString("surname"));
      }
    }
    if (json.has("profileImgOrig")) {
      if (json.isNull("profileImgOrig")) {
        objProxy.realmSet$profileImgOrig(null);
      } else {
        objProxy.realmSet$profileImgOrig((String) json.getString("profileImgOrig"));
      }
    }
    if (json.has("profileImgThumb")) {
      if (json.isNull("profileImgThumb")) {
        objProxy.realmSet$profileImgThumb(null);
      } else {
        objProxy.realmSet$profileImgThumb((String) json.getString("profileImgThumb"));
      }
    }
    if (json.has("profileImgUrl")) {
      if (json.isNull("profileImgUrl")) {
        objProxy.realmSet$profileImgUrl(null);
      } else {
        objProxy.realmSet$profileImgUrl((String) json.getString("profileImgUrl"));
      }
    }
    if (json.has("profileImgUrlBase64")) {
      if (json.isNull("profileImgUrlBase64")) {
        objProxy.realmSet$profileImgUrlBase64(null);
      } else {
        objProxy.realmSet$profileImgUrlBase64((String) json.getString("profileImgUrlBase64"));
      }
    }
    if (json.has("profileImgLastUp")) {
      if (json.isNull("profileImgLastUp")) {
        objProxy.realmSet$profileImgLastUp(null);
      } else {
        objProxy.realmSet$profileImgLastUp((String) json.getString("profileImgLastUp"));
      }
    }
    if (json.has("qrCode")) {
      if (json.isNull("qrCode")) {
        objProxy.realmSet$qrCode(null);
      } else {
        objProxy.realmSet$qrCode((String) json.getString("qrCode"));
      }
    }
    if (json.has("lastUpdate")) {
      if (json.isNull("lastUpdate")) {
        objProxy.realmSet$lastUpdate(null);
      } else {
        objProxy.realmSet$lastUpdate((String) json.getString("lastUpdate"));
      }
    }
    // The returned object is managed and backed by the row found or created above.
    return obj;
  }

  /**
   * Streams one JSON object into a plain, unmanaged ContactRealm and then passes it to
   * copyToRealmOrUpdate, which updates an existing row with the same _id or otherwise makes a new
   * one. Unlike the JSONObject path, properties the stream never mentions still go in with
   * whatever value the plain object holds, so stored values are not kept for them.
   */
  @SuppressWarnings("cast")
  public static ContactRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    boolean jsonHasPrimaryKey = false;
    // obj is a plain ContactRealm, not a proxy, so the setters called through objProxy are the
    // model's own and need no open Realm.
    final ContactRealm obj = new ContactRealm();
    final it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface objProxy = (it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Names are matched exactly and may come in any order. A key repeated in the stream is
      // applied each time, so the last value wins.
      if (name.equals("_id")) {
        // A JSON null must be consumed with skipValue before the field is cleared; otherwise the
        // reader would stay on the null token and the next nextName would fail.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$_id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$_id(null);
        }
        // Set for both a string and a null key, so only a missing _id key is rejected after the
        // loop.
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
      } else if (name.equals("name")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$name((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$name(null);
        }
      } else if (name.equals("surname")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$surname((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$surname(null);
        }
      } else if (name.equals("profileImgOrig")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$profileImgOrig((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$profileImgOrig(null);
        }
      } else if (name.equals("profileImgThumb")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$profileImgThumb((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$profileImgThumb(null);
        }
      } else if (name.equals("profileImgUrl")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$profileImgUrl((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$profileImgUrl(null);
        }
      } else if (name.equals("profileImgUrlBase64")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$profileImgUrlBase64((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$profileImgUrlBase64(null);
        }
      } else if (name.equals("profileImgLastUp")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$profileImgLastUp((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$profileImgLastUp(null);
        }
      } else if (name.equals("qrCode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$qrCode((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$qrCode(null);
        }
      } else if (name.equals("lastUpdate")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$lastUpdate((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$lastUpdate(null);
        }
      } else {
        // Unknown keys, nested objects and arrays included, are skipped whole so the reader stays
        // aligned on the next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object is read, so the reader is already past the closing brace
    // even when this throws.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
    }
    // Returns the managed result rather than obj, so later changes to obj do not reach the stored
    // row.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy, using the schema's column info and refusing default
   * values so the row's stored columns are not overwritten during construction.
   */
  static it_talvelix_models_realm_objects_ContactRealmRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContactRealm.class), false, Collections.<String> emptyList());
    io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy obj = new io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy();
    // Clearing right after construction keeps the thread-local context from reaching the next
    // proxy created on this thread.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed contact for the given object. A live object already managed by this same
   * Realm file is returned as is, and one from a Realm on another thread is rejected. Otherwise,
   * with update set and an existing row holding this _id, that row is overwritten through update;
   * in the remaining cases copy inserts a new row.
   */
  public static ContactRealm copyOrUpdate(Realm realm, ContactRealmColumnInfo columnInfo,
      ContactRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are handled by value below, even when they come from
    // this same file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        io.realm.BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file means the object already lives here, so no copy is needed.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to the managed copy made during this call tree, so an
    // object met twice yields the same managed instance.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ContactRealm) cachedRealmObject;
    }

    ContactRealm realmObject = null;
    // canUpdate starts as the caller's update flag and is turned off when no row holds this key,
    // which sends the object to copy instead.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(ContactRealm.class);
      long pkColumnKey = columnInfo._idColKey;
      String value = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$_id();
      long rowIndex = Table.NO_MATCH;
      // A null _id is looked up as a null key, matching how the insert paths store it.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Builds a proxy over the found row with default values refused, and caches it before
          // update runs, so the source object maps to this row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // Example: update true with a stored row whose _id is "a" calls update with that row. update
    // true with no such row, or update false, calls copy.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from the source object's twelve values in one builder call, wraps it with
   * newProxyInstance and records it in the cache. A source already in the cache returns its
   * earlier copy instead.
   */
  public static ContactRealm copy(Realm realm, ContactRealmColumnInfo columnInfo,
      ContactRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ContactRealm) cachedRealmObject;
    }

    it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) newObject;

    Table table = realm.getTable(ContactRealm.class);
    // The flags passed in go to the builder along with the values, and this method reads them
    // nowhere else.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.simpleIdColKey, realmObjectSource.realmGet$simpleId());
    builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
    builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
    builder.addString(columnInfo.surnameColKey, realmObjectSource.realmGet$surname());
    builder.addString(columnInfo.profileImgOrigColKey, realmObjectSource.realmGet$profileImgOrig());
    builder.addString(columnInfo.profileImgThumbColKey, realmObjectSource.realmGet$profileImgThumb());
    builder.addString(columnInfo.profileImgUrlColKey, realmObjectSource.realmGet$profileImgUrl());
    builder.addString(columnInfo.profileImgUrlBase64ColKey, realmObjectSource.realmGet$profileImgUrlBase64());
    builder.addString(columnInfo.profileImgLastUpColKey, realmObjectSource.realmGet$profileImgLastUp());
    builder.addString(columnInfo.qrCodeColKey, realmObjectSource.realmGet$qrCode());
    builder.addString(columnInfo.lastUpdateColKey, realmObjectSource.realmGet$lastUpdate());

    // createNewObject inserts the row with all the gathered values at once, and newProxyInstance
    // then wraps that row.
    io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Cached under the source object, so a later reference to the same source reuses this copy.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Writes one object through native table calls without building a proxy, and returns the new
   * row's object key. An object already managed by this Realm file returns its own key unchanged.
   * This path never reuses a row that already holds the same _id.
   */
  public static long insert(Realm realm, ContactRealm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(ContactRealm.class);
    long tableNativePtr = table.getNativePtr();
    ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
    long pkColumnKey = columnInfo._idColKey;
    // Read through the interface getter, so a managed object from another Realm file supplies the
    // key from its own row.
    String primaryKeyValue = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // createRowWithPrimaryKey makes a row holding only the key; the other columns are filled in
    // after it.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // Reached only when a row already holds this key, since insert never reuses an existing row.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records the row key for this object so callers can map the object to its row.
    cache.put(object, rowIndex);
    String realmGet$simpleId = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$simpleId();
    // Only non-null values are written, so a null leaves the newly created column as it was
    // created. The final false marks these as explicit values rather than defaults.
    if (realmGet$simpleId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, realmGet$simpleId, false);
    }
    String realmGet$state = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$state();
    if (realmGet$state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
    }
    String realmGet$name = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
    }
    String realmGet$surname = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$surname();
    if (realmGet$surname != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
    }
    String realmGet$profileImgOrig = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgOrig();
    if (realmGet$profileImgOrig != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgOrigColKey, rowIndex, realmGet$profileImgOrig, false);
    }
    String realmGet$profileImgThumb = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgThumb();
    if (realmGet$profileImgThumb != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, realmGet$profileImgThumb, false);
    }
    String realmGet$profileImgUrl = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgUrl();
    if (realmGet$profileImgUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, realmGet$profileImgUrl, false);
    }
    String realmGet$profileImgUrlBase64 = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
    if (realmGet$profileImgUrlBase64 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, realmGet$profileImgUrlBase64, false);
    }
    String realmGet$profileImgLastUp = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgLastUp();
    if (realmGet$profileImgLastUp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgLastUpColKey, rowIndex, realmGet$profileImgLastUp, false);
    }
    String realmGet$qrCode = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$qrCode();
    if (realmGet$qrCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.qrCodeColKey, rowIndex, realmGet$qrCode, false);
    }
    String realmGet$lastUpdate = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$lastUpdate();
    if (realmGet$lastUpdate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, rowIndex, realmGet$lastUpdate, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert, with the table, native pointer and column info fetched once for the whole
   * loop. Objects already in the cache are skipped, and objects managed by this Realm file are
   * only recorded with their existing key. Every other object gets a new row keyed by _id, with
   * the same duplicate check and null-skipping writes as the single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ContactRealm.class);
    long tableNativePtr = table.getNativePtr();
    ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
    long pkColumnKey = columnInfo._idColKey;
    ContactRealm object = null;
    while (objects.hasNext()) {
      object = (ContactRealm) objects.next();
      // Skips objects seen earlier in this call or by the caller. Listing the same instance twice
      // writes it once rather than meeting the duplicate key check.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Recorded and skipped, because its row already lives in this file.
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
          // Reached when a distinct object carries an _id already in the table, including one
          // written earlier in this same loop.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$simpleId = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$simpleId();
        if (realmGet$simpleId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, realmGet$simpleId, false);
        }
        String realmGet$state = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
        }
        String realmGet$name = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$surname = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$surname();
        if (realmGet$surname != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
        }
        String realmGet$profileImgOrig = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgOrig();
        if (realmGet$profileImgOrig != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgOrigColKey, rowIndex, realmGet$profileImgOrig, false);
        }
        String realmGet$profileImgThumb = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgThumb();
        if (realmGet$profileImgThumb != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, realmGet$profileImgThumb, false);
        }
        String realmGet$profileImgUrl = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgUrl();
        if (realmGet$profileImgUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, realmGet$profileImgUrl, false);
        }
        String realmGet$profileImgUrlBase64 = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
        if (realmGet$profileImgUrlBase64 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, realmGet$profileImgUrlBase64, false);
        }
        String realmGet$profileImgLastUp = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgLastUp();
        if (realmGet$profileImgLastUp != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgLastUpColKey, rowIndex, realmGet$profileImgLastUp, false);
        }
        String realmGet$qrCode = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$qrCode();
        if (realmGet$qrCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.qrCodeColKey, rowIndex, realmGet$qrCode, false);
        }
        String realmGet$lastUpdate = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, rowIndex, realmGet$lastUpdate, false);
        }
      }
    }
  }

  /**
   * Like insert, except that a row already holding this _id is reused instead of rejected, and
   * every column is written: non-null values are set and nulls clear the column. For example, if
   * the stored row has name "Ann" and the object's name is null, the name becomes null.
   */
  public static long insertOrUpdate(Realm realm, ContactRealm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
      {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(ContactRealm.class);
    long tableNativePtr = table.getNativePtr();
    ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // There is no else branch: a found row is reused as it is, and that is what makes this an
    // upsert.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Recorded before the column writes, as in insert, so the caller's map holds the row whether
    // it was found or created.
    cache.put(object, rowIndex);
    String realmGet$simpleId = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$simpleId();
    if (realmGet$simpleId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, realmGet$simpleId, false);
    } else {
      // An explicit clear, unlike insert; on a reused row the old value would otherwise remain.
      Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, false);
    }
    String realmGet$state = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$state();
    if (realmGet$state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowIndex, false);
    }
    String realmGet$name = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
    }
    String realmGet$surname = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$surname();
    if (realmGet$surname != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.surnameColKey, rowIndex, false);
    }
    String realmGet$profileImgOrig = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgOrig();
    if (realmGet$profileImgOrig != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgOrigColKey, rowIndex, realmGet$profileImgOrig, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profileImgOrigColKey, rowIndex, false);
    }
    String realmGet$profileImgThumb = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgThumb();
    if (realmGet$profileImgThumb != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, realmGet$profileImgThumb, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, false);
    }
    String realmGet$profileImgUrl = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgUrl();
    if (realmGet$profileImgUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, realmGet$profileImgUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, false);
    }
    String realmGet$profileImgUrlBase64 = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
    if (realmGet$profileImgUrlBase64 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, realmGet$profileImgUrlBase64, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, false);
    }
    String realmGet$profileImgLastUp = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgLastUp();
    if (realmGet$profileImgLastUp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileImgLastUpColKey, rowIndex, realmGet$profileImgLastUp, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profileImgLastUpColKey, rowIndex, false);
    }
    String realmGet$qrCode = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$qrCode();
    if (realmGet$qrCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.qrCodeColKey, rowIndex, realmGet$qrCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.qrCodeColKey, rowIndex, false);
    }
    String realmGet$lastUpdate = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$lastUpdate();
    if (realmGet$lastUpdate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, rowIndex, realmGet$lastUpdate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk upsert that follows the single insertOrUpdate for each object, with table lookups done
   * once outside the loop and cached objects skipped. Two distinct objects with the same _id both
   * land on one row, and the later one's values win.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ContactRealm.class);
    long tableNativePtr = table.getNativePtr();
    ContactRealmColumnInfo columnInfo = (ContactRealmColumnInfo) realm.getSchema().getColumnInfo(ContactRealm.class);
    long pkColumnKey = columnInfo._idColKey;
    ContactRealm object = null;
    while (objects.hasNext()) {
      object = (ContactRealm) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A miss creates the row; a hit falls through and every column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$simpleId = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$simpleId();
        if (realmGet$simpleId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, realmGet$simpleId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.simpleIdColKey, rowIndex, false);
        }
        String realmGet$state = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowIndex, false);
        }
        String realmGet$name = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$surname = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$surname();
        if (realmGet$surname != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.surnameColKey, rowIndex, false);
        }
        String realmGet$profileImgOrig = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgOrig();
        if (realmGet$profileImgOrig != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgOrigColKey, rowIndex, realmGet$profileImgOrig, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.profileImgOrigColKey, rowIndex, false);
        }
        String realmGet$profileImgThumb = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgThumb();
        if (realmGet$profileImgThumb != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, realmGet$profileImgThumb, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.profileImgThumbColKey, rowIndex, false);
        }
        String realmGet$profileImgUrl = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgUrl();
        if (realmGet$profileImgUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, realmGet$profileImgUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlColKey, rowIndex, false);
        }
        String realmGet$profileImgUrlBase64 = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgUrlBase64();
        if (realmGet$profileImgUrlBase64 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, realmGet$profileImgUrlBase64, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.profileImgUrlBase64ColKey, rowIndex, false);
        }
        String realmGet$profileImgLastUp = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$profileImgLastUp();
        if (realmGet$profileImgLastUp != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profileImgLastUpColKey, rowIndex, realmGet$profileImgLastUp, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.profileImgLastUpColKey, rowIndex, false);
        }
        String realmGet$qrCode = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$qrCode();
        if (realmGet$qrCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.qrCodeColKey, rowIndex, realmGet$qrCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.qrCodeColKey, rowIndex, false);
        }
        String realmGet$lastUpdate = ((it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateColKey, rowIndex, realmGet$lastUpdate, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged ContactRealm holding the source row's twelve values, for use away from the
   * Realm. The cache maps each managed source to its copy and the shallowest depth at which it was
   * reached. A depth beyond maxDepth or a null source yields null.
   */
  public static ContactRealm createDetachedCopy(ContactRealm realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // For example, currentDepth 2 with maxDepth 1 returns null, while with maxDepth 2 the copy is
    // made.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ContactRealm unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ContactRealm();
      // Cached before the fields are copied, so a later lookup of the same source in this call
      // finds this copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: a source first reached at depth 1 (minDepth 1) and then again at depth 3 gives
        // 3 >= 1, so the stored copy is returned untouched. A source first reached at 3 and then
        // at 1 has its copy refilled, and minDepth drops to 1.
        return (ContactRealm)cachedObject.object;
      }
      // The cached object is refilled below rather than replaced, so references handed out earlier
      // still point at the same instance.
      unmanagedObject = (ContactRealm)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Both sides are viewed through the interface, so reads come from the managed row and writes
    // go to the plain object.
    it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface unmanagedCopy = (it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) unmanagedObject;
    it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface realmSource = (it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) realmObject;
    Realm realmObjectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // The target is a plain ContactRealm, so these calls reach the model's own setters rather than
    // this proxy's, whose realmSet$_id refuses writes.
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
    unmanagedCopy.realmSet$simpleId(realmSource.realmGet$simpleId());
    unmanagedCopy.realmSet$state(realmSource.realmGet$state());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());
    unmanagedCopy.realmSet$surname(realmSource.realmGet$surname());
    unmanagedCopy.realmSet$profileImgOrig(realmSource.realmGet$profileImgOrig());
    unmanagedCopy.realmSet$profileImgThumb(realmSource.realmGet$profileImgThumb());
    unmanagedCopy.realmSet$profileImgUrl(realmSource.realmGet$profileImgUrl());
    unmanagedCopy.realmSet$profileImgUrlBase64(realmSource.realmGet$profileImgUrlBase64());
    unmanagedCopy.realmSet$profileImgLastUp(realmSource.realmGet$profileImgLastUp());
    unmanagedCopy.realmSet$qrCode(realmSource.realmGet$qrCode());
    unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());

    return unmanagedObject;
  }

  /**
   * Overwrites the existing managed row realmObject with every value from newObject in one builder
   * call, then returns realmObject, whose getters now read the new values. All twelve columns are
   * written, nulls included, so no old value is kept. copyOrUpdate calls this only after finding a
   * row with the same _id.
   */
  static ContactRealm update(Realm realm, ContactRealmColumnInfo columnInfo, ContactRealm realmObject,
      ContactRealm newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface realmObjectTarget = (it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) realmObject;
    it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface realmObjectSource = (it_talvelix_models_realm_objects_ContactRealmRealmProxyInterface) newObject;
    Table table = realm.getTable(ContactRealm.class);
    // A new builder on the same table, carrying the caller's flags into the update.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.simpleIdColKey, realmObjectSource.realmGet$simpleId());
    builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
    builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
    builder.addString(columnInfo.surnameColKey, realmObjectSource.realmGet$surname());
    builder.addString(columnInfo.profileImgOrigColKey, realmObjectSource.realmGet$profileImgOrig());
    builder.addString(columnInfo.profileImgThumbColKey, realmObjectSource.realmGet$profileImgThumb());
    builder.addString(columnInfo.profileImgUrlColKey, realmObjectSource.realmGet$profileImgUrl());
    builder.addString(columnInfo.profileImgUrlBase64ColKey, realmObjectSource.realmGet$profileImgUrlBase64());
    builder.addString(columnInfo.profileImgLastUpColKey, realmObjectSource.realmGet$profileImgLastUp());
    builder.addString(columnInfo.qrCodeColKey, realmObjectSource.realmGet$qrCode());
    builder.addString(columnInfo.lastUpdateColKey, realmObjectSource.realmGet$lastUpdate());
    // Applies the gathered values to the existing object; no new row is created here.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Example output for _id "a" with only name "Ann" set: ContactRealm =
   * proxy[{_id:a},{simpleId:null},{state:null},{name:Ann},...,{lastUpdate:null}]. A stored null
   * and the string "null" print the same way.
   */
  @Override
  public String toString() {
    // A deleted row or a closed Realm gives fixed text here, instead of letting the getters'
    // validity checks throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ContactRealm = proxy[");
    stringBuilder.append("{_id:");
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
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{surname:");
    stringBuilder.append(realmGet$surname() != null ? realmGet$surname() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profileImgOrig:");
    stringBuilder.append(realmGet$profileImgOrig() != null ? realmGet$profileImgOrig() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profileImgThumb:");
    stringBuilder.append(realmGet$profileImgThumb() != null ? realmGet$profileImgThumb() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profileImgUrl:");
    stringBuilder.append(realmGet$profileImgUrl() != null ? realmGet$profileImgUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profileImgUrlBase64:");
    stringBuilder.append(realmGet$profileImgUrlBase64() != null ? realmGet$profileImgUrlBase64() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profileImgLastUp:");
    stringBuilder.append(realmGet$profileImgLastUp() != null ? realmGet$profileImgLastUp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{qrCode:");
    stringBuilder.append(realmGet$qrCode() != null ? realmGet$qrCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastUpdate:");
    stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the per-instance state to the static helpers, which read the Realm and row from it in
   * copyOrUpdate, insert, insertOrUpdate and createDetachedCopy.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm file path, the table name and the row key, all of which equals also compares,
   * so equal proxies share a hash. Field values take no part, so the hash stays stable while the
   * row's columns change.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // 17 is the seed and 31 the multiplier, and each null part contributes 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by xoring its high half into its low half. For key 5 the
    // term is 5; for key 2^32 it is 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they wrap the same row of the same table in the same Realm file,
   * with the same frozen state and version. Field values are not compared, so separate instances
   * over one row compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so an unmanaged ContactRealm never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;
    io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy aContactRealm = (io.realm.it_talvelix_models_realm_objects_ContactRealmRealmProxy)o;

    final BaseRealm realm = proxyState.getRealm$realm();
    final BaseRealm otherRealm = aContactRealm.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies of one row taken at different versions, such as two frozen snapshots, compare
    // unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aContactRealm.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row key settles identity once the file, frozen state, version and table all agree.
    if (proxyState.getRow$realm().getObjectKey() != aContactRealm.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
