/*
 * Brings a stored Realm database from the schema version it was written with up to the field
 * layout the model classes now expect, working only through the untyped DynamicRealm API by class
 * and field names. Realm calls migrate once with the stored version number. Each numbered block
 * matches exactly one version, edits the shared RealmSchema, then raises the local counter so that
 * the next block matches as well. A file therefore runs every block from its own version up to the
 * last one. A class missing from the schema is skipped, but the version still advances.
 */
package it.talvelix.models.realm_objects;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm runs this RealmMigration when the schema version in its configuration is higher than the
 * one stored in the file. It keeps no fields, so one instance can be reused for any number of
 * realms.
 */
public class Migration implements RealmMigration {

    /**
     * newVersion is never read; the chain simply runs until the last block, which does not
     * increment. For example, a file at version 26 matches block 26, which raises the counter to
     * 27, so blocks 27 and 28 also run. A file at version 29 or above matches no block and is left
     * unchanged.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Every step edits this single schema object, so classes created by an earlier step, such
        // as RealmLong in step 12, can be linked to by a later step within the same call.
        RealmSchema schema = realm.getSchema();

        // The blocks are separate ifs rather than else-ifs, and they must stay in ascending order.
        // Moving a block ahead of its predecessor, or leaving out an increment, would stop every
        // later step from running for older files.
        if (oldVersion == 0) {
            // The early steps add fields without testing hasField first, so they only behave as
            // intended on a class that does not yet have those columns.
            if(schema.contains("UserRealm")) {
                schema.get("UserRealm")
                .addField("profileImgUrlBase64", String.class)
                .addField("driverCategory", String.class);
            }
            if(schema.contains("ContactRealm")) {
                schema.get("ContactRealm").addField("profileImgUrlBase64", String.class);
            }
            if(schema.contains("RideRealm")) {
                // boolean.class creates a non-nullable column, so RideRealm rows that already
                // exist read payOnBoard as false.
                schema.get("RideRealm").addField("payOnBoard", boolean.class);
            }
            oldVersion++;
        }

        if (oldVersion == 1) {
            // AppVersionRealm is created here with number as its String primary key. Step 2
            // creates it again only if it is still absent, so a file that reaches step 2 without
            // the class still ends up with it.
            if(!schema.contains("AppVersionRealm")) {
                schema.create("AppVersionRealm").addField("number", String.class, FieldAttribute.PRIMARY_KEY);
            }
            if(schema.contains("UserRealm")) {
                schema.get("UserRealm")
                .addField("accountHolder", String.class)
                .addField("accountIban", String.class)
                .addField("accountPaypal", String.class);
            }
            if(schema.contains("PassengerRealm")) {
                // The two int rating fields are non-nullable, so passengers that already exist
                // read them as 0. The four String fields start as null.
                schema.get("PassengerRealm")
                        .addField("mobilePrefix", String.class)
                        .addField("mobileNumber", String.class)
                        .addField("cumulativeRating", int.class)
                        .addField("ratingDivisor", int.class)
                        .addField("profileImgUrl", String.class)
                        .addField("profileImgUrlBase64", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 2) {
            if(schema.contains("AppVersionRealm")) {
                RealmObjectSchema objectSchema = schema.get("AppVersionRealm");
                // Step 2 only removes the blabla field from AppVersionRealm when it is present,
                // and otherwise leaves the class untouched.
                if(objectSchema.hasField("blabla")) {
                    objectSchema.removeField("blabla");
                }
            } else {
                schema.create("AppVersionRealm").addField("number", String.class, FieldAttribute.PRIMARY_KEY);
            }
            oldVersion++;
        }

        if (oldVersion == 3) {
            if(schema.contains("EventRealm")) {
                schema.get("EventRealm").addField("coverUrl", String.class);
            }
            // POIs and Tours
            if(schema.contains("POIRealm")) {
                // The same coverUrl String column is added to up to three classes, each one
                // independently and only if it exists.
                schema.get("POIRealm").addField("coverUrl", String.class);
            }
            if(schema.contains("TourRealm")) {
                schema.get("TourRealm").addField("coverUrl", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 4) {
            if(schema.contains("EA_LocationRealm")) {
                // ruleServiceType is a nullable String, so locations that already exist read it as
                // null until new data is written.
                schema.get("EA_LocationRealm").addField("ruleServiceType", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 5) {
            if(schema.contains("UserRealm")) {
                // Step 5 only removes fields. Each of the four fee fields is tested separately, so
                // the step works whether UserRealm has all, some or none of them, and any values
                // stored in removed columns are lost.
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                if(objectSchema.hasField("driverFee")) {
                    objectSchema.removeField("driverFee");
                }
                if(objectSchema.hasField("driverPendingFee")) {
                    objectSchema.removeField("driverPendingFee");
                }
                if(objectSchema.hasField("driverPendingFeeCash")) {
                    objectSchema.removeField("driverPendingFeeCash");
                }
                if(objectSchema.hasField("driverFeeCash")) {
                    objectSchema.removeField("driverFeeCash");
                }
            }
            oldVersion++;
        }

        // Steps 6, 15 and 20 change nothing in the schema; they exist only to advance the counter
        // so the chain reaches the next version.
        if(oldVersion == 6) {
            // nothing to do
            oldVersion++;
        }

        if(oldVersion == 7) {
            if(schema.contains("EA_SessionRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_SessionRealm");
                // From this step on, most additions are guarded by hasField, so a field that is
                // already present is left as it is instead of being added a second time.
                if(!objectSchema.hasField("lastCallGetLocationAPIms")) {
                    // Each of these counters is a non-nullable long, so sessions that already
                    // exist start with 0 in every one of them.
                    objectSchema.addField("lastCallGetLocationAPIms", long.class);
                }
                if(!objectSchema.hasField("lastCallAPIms_ELC0")) {
                    objectSchema.addField("lastCallAPIms_ELC0", long.class);
                }
                if(!objectSchema.hasField("lastCallAPIms_ELC1")) {
                    objectSchema.addField("lastCallAPIms_ELC1", long.class);
                }
                if(!objectSchema.hasField("lastCallGetUserAPIms")) {
                    objectSchema.addField("lastCallGetUserAPIms", long.class);
                }
                if(!objectSchema.hasField("lastCallGCMms")) {
                    objectSchema.addField("lastCallGCMms", long.class);
                }
            }
            oldVersion++;
        }

        if(oldVersion == 8) {
            if(schema.contains("UserRealm")) {
                // value is a non-nullable double and reads 0 for existing users, while
                // paypalRefreshToken starts as null.
                schema.get("UserRealm")
                        .addField("value", double.class)
                        .addField("paypalRefreshToken", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 9) {
            if(schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                // Single-statement ifs without braces: only the addField directly below each test
                // is conditional.
                if(!objectSchema.hasField("cardLast4"))
                    objectSchema.addField("cardLast4", String.class);
                if(!objectSchema.hasField("stripeCustomerId"))
                    objectSchema.addField("stripeCustomerId", String.class);
                if(!objectSchema.hasField("cardtype"))
                    objectSchema.addField("cardtype", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 10) {
            if(schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                if(!objectSchema.hasField("favAddresses"))
                    objectSchema.addField("favAddresses", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 11) {
            if(schema.contains("EA_SessionRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_SessionRealm");
                if(!objectSchema.hasField("refreshToken"))
                    objectSchema.addField("refreshToken", String.class);

                // UserRealm is fetched inside the EA_SessionRealm check without a contains test of
                // its own, so these three user fields are added only when EA_SessionRealm exists.
                // isMobileValid uses the boxed Boolean type, so it stays nullable, unlike the
                // primitive boolean fields elsewhere.
                RealmObjectSchema userSchema = schema.get("UserRealm");
                if(!userSchema.hasField("isMobileValid"))
                    userSchema.addField("isMobileValid", Boolean.class);
                if(!userSchema.hasField("profileImgThumbUrl"))
                    userSchema.addField("profileImgThumbUrl", String.class);
                if(!userSchema.hasField("profileImgUrlOriginal"))
                    userSchema.addField("profileImgUrlOriginal", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 12) {
            // RealmLong is created with no fields here, as is RealmLocation in step 14. They are
            // created before the session fields below because those list and object links need a
            // target class that already exists in the schema.
            if(!schema.contains("RealmLong")) {
                schema.create("RealmLong");
            }

            if(schema.contains("EA_SessionRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_SessionRealm");
                // addRealmListField creates a list of RealmLong objects rather than a scalar long
                // column, which lets one session field hold several entries.
                if(!objectSchema.hasField("lastCallGetNewsAPIms"))
                    objectSchema.addRealmListField("lastCallGetNewsAPIms", schema.get("RealmLong"));
                if(!objectSchema.hasField("lastCallGetWelcomeAPIms"))
                    objectSchema.addRealmListField("lastCallGetWelcomeAPIms", schema.get("RealmLong"));
            }
            oldVersion++;
        }

        if(oldVersion == 13) {
            if(schema.contains("EA_LocationRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_LocationRealm");
                if(!objectSchema.hasField("products"))
                    objectSchema.addField("products", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 14) {
            if(!schema.contains("RealmLocation")) {
                schema.create("RealmLocation");
            }
            if(schema.contains("EA_SessionRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_SessionRealm");
                // addRealmObjectField creates a single link to a RealmLocation object; in sessions
                // that already exist the link starts as null.
                if(!objectSchema.hasField("lastLocation"))
                    objectSchema.addRealmObjectField("lastLocation", schema.get("RealmLocation"));
            }
            oldVersion++;
        }

        if(oldVersion == 15) {
            // nothing to do
            oldVersion++;
        }

        if(oldVersion == 16) {
            if(schema.contains("EA_LocationRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_LocationRealm");
                // Double.class keeps both rule values nullable, so locations without a value read
                // null rather than 0.
                if(!objectSchema.hasField("rulePromoValue"))
                    objectSchema.addField("rulePromoValue", Double.class);
                if(!objectSchema.hasField("ruleMaxDiscount"))
                    objectSchema.addField("ruleMaxDiscount", Double.class);
            }
            oldVersion++;
        }

        if(oldVersion == 17) {
            if(schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                // prefBlind is a non-nullable boolean and reads false for existing users, while
                // stripeCardId starts as null.
                if(!objectSchema.hasField("prefBlind"))
                    objectSchema.addField("prefBlind", boolean.class);
                if(!objectSchema.hasField("stripeCardId"))
                    objectSchema.addField("stripeCardId", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 18) {
            if(schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                if(!objectSchema.hasField("agreementCodes"))
                    objectSchema.addField("agreementCodes", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 19) {
            // ... add paypal fields to realm
            if(schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                // The null check sits inside the contains test, so the five PayPal String fields
                // are added whenever UserRealm exists and lacks them.
                if(objectSchema!=null) {
                    if (!objectSchema.hasField("paypalToken"))
                        objectSchema.addField("paypalToken", String.class);
                    if (!objectSchema.hasField("paypalCustomerId"))
                        objectSchema.addField("paypalCustomerId", String.class);
                    if (!objectSchema.hasField("paypalEmail"))
                        objectSchema.addField("paypalEmail", String.class);
                    if (!objectSchema.hasField("paypalFirstName"))
                        objectSchema.addField("paypalFirstName", String.class);
                    if (!objectSchema.hasField("paypalLastName"))
                        objectSchema.addField("paypalLastName", String.class);
                }
            }
            oldVersion++;
        }

        if(oldVersion == 20) {
            // nothing to do
            oldVersion++;
        }

        if(oldVersion == 21) {
            // ... primary key indexation
            if(schema.contains("AppVersionRealm")) {
                // Step 21 applies the same sequence to eleven classes, using number as the key
                // field for AppVersionRealm and _id for the other ten. Each class is touched only
                // if it exists and already has that field; otherwise its current key stays as it
                // was.
                RealmObjectSchema objectSchema = schema.get("AppVersionRealm");
                if(objectSchema!=null && objectSchema.hasField("number")) {
                    // The sequence runs in this order: the primary key is dropped, the required
                    // flag on the key field is cleared while it is not the key, an index is added,
                    // and the same field is set as primary key again. The net result is the same
                    // key field, now nullable and indexed.
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("number"))
                        objectSchema.setRequired("number", false);
                    objectSchema.addIndex("number");
                    objectSchema.addPrimaryKey("number");
                }
            }
            if(schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                // These are the same four calls as for AppVersionRealm, keyed on _id; a UserRealm
                // without an _id field keeps its present key unchanged.
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);
                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("ContactRealm")) {
                RealmObjectSchema objectSchema = schema.get("ContactRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);
                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("DestinationRealm")) {
                RealmObjectSchema objectSchema = schema.get("DestinationRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);
                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("EA_LocationRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_LocationRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);
                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("EA_SessionRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_SessionRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    // EA_SessionRealm, OfferRealm, PassengerRealm, RequestRealm, RideRealm and
                    // StopRealm all repeat this exact sequence, so a change to the key handling
                    // has to be made in every copy.
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);

                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("OfferRealm")) {
                RealmObjectSchema objectSchema = schema.get("OfferRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);

                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("PassengerRealm")) {
                RealmObjectSchema objectSchema = schema.get("PassengerRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);

                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("RequestRealm")) {
                RealmObjectSchema objectSchema = schema.get("RequestRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);

                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("RideRealm")) {
                RealmObjectSchema objectSchema = schema.get("RideRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);

                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            if(schema.contains("StopRealm")) {
                RealmObjectSchema objectSchema = schema.get("StopRealm");
                if(objectSchema!=null && objectSchema.hasField("_id")) {
                    objectSchema.removePrimaryKey();
                    if(objectSchema.isRequired("_id"))
                        objectSchema.setRequired("_id", false);

                    objectSchema.addIndex("_id");
                    objectSchema.addPrimaryKey("_id");
                }
            }
            // The counter is raised once for the whole of step 21, after all eleven classes,
            // whichever of them were actually present.
            oldVersion++;
        }

        if(oldVersion == 22) {
            if(schema.contains("EA_LocationRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_LocationRealm");
                // timezone is added to EA_LocationRealm as a nullable String column, and only if
                // that class exists and does not already have it.
                if(objectSchema!=null && !objectSchema.hasField("timezone"))
                    objectSchema.addField("timezone", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 23) {
            if(schema.contains("EA_LocationRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_LocationRealm");
                // ruleBaggageRanges is stored as a single String column rather than as a list of
                // linked objects.
                if(objectSchema!=null && !objectSchema.hasField("ruleBaggageRanges"))
                    objectSchema.addField("ruleBaggageRanges", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 24) {
            if(schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                if(objectSchema!=null) {
                    // prefWheelchair is a String column while prefDisabled is a non-nullable
                    // boolean, so existing users read null and false respectively.
                    if(!objectSchema.hasField("prefWheelchair"))
                        objectSchema.addField("prefWheelchair", String.class);
                    if(!objectSchema.hasField("prefDisabled"))
                        objectSchema.addField("prefDisabled", boolean.class);
                }
            }
            oldVersion++;
        }

        if(oldVersion == 25) {
            if(schema.contains("EA_LocationRealm")) {
                RealmObjectSchema objectSchema = schema.get("EA_LocationRealm");
                if(objectSchema!=null && !objectSchema.hasField("ruleAvailableTips"))
                    objectSchema.addField("ruleAvailableTips", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 26) {
            if(schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                if(objectSchema!=null) {
                    // referralCode and referral_code are two distinct columns, and each is tested
                    // on its own. Neither is filled from the other, so both start as null.
                    if(!objectSchema.hasField("referralCode"))
                        objectSchema.addField("referralCode", String.class);
                    if(!objectSchema.hasField("referral_code"))
                        objectSchema.addField("referral_code", String.class);
                    if(!objectSchema.hasField("referral_message"))
                        objectSchema.addField("referral_message", String.class);
                }
            }
            oldVersion++;
        }

        if(oldVersion == 27) {
            if (schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                // tcAccepted is a non-nullable boolean, so users that already exist read it as
                // false until it is set.
                if(objectSchema!=null && !objectSchema.hasField("tcAccepted"))
                    objectSchema.addField("tcAccepted", boolean.class);
            }
            oldVersion++;
        }

        // Step 28 is the last one and does not raise oldVersion. A step added after it must first
        // add an increment here; otherwise its block for version 29 is never reached for files
        // coming from older versions.
        if(oldVersion == 28) {
            if (schema.contains("UserRealm")) {
                RealmObjectSchema objectSchema = schema.get("UserRealm");
                // businessBanner is a nullable String that is added to UserRealm only when that
                // class exists and the field is absent.
                if(objectSchema!=null && !objectSchema.hasField("businessBanner"))
                    objectSchema.addField("businessBanner", String.class);
            }
        }
    }

}
