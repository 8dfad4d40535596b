/*
 * Immutable advertisement model built from raw strings. The constructor converts type and action
 * to enums, picks the Italian or English title and description once from the app language, and
 * parses both dates. isValid then requires an id, a title and a description, plus a current time
 * inside the start–end window, inclusive at both ends.
 */
package it.talvelix.models;

import it.talvelix.models.enums.AdvertisementTypeEnum;
import it.talvelix.models.enums.PromoActionTypeEnum;
import it.talvelix.utility.Utils;

import java.util.Date;

public class EAAdvertisement {
    private final String id;
    private final AdvertisementTypeEnum type;
    private final PromoActionTypeEnum action;
    private final String icon;
    private final String title;
    private final String description;
    private final Date   startDate;
    private final Date   endDate;

    public EAAdvertisement(String id, String type, String action, String icon, String titleIt, String titleEng, String descriptionIt, String descriptionEng, String startDate, String endDate) {
        this.id = id;
        this.type = AdvertisementTypeEnum.toEnum(type);
        this.action = PromoActionTypeEnum.toEnum(action);
        this.icon = icon;
        // The language is read only at construction, so a later language change does not alter an
        // already built title or description.
        this.title = !Utils.isAppLanguageItalian() ? titleEng : titleIt;
        this.description = !Utils.isAppLanguageItalian() ? descriptionEng : descriptionIt;
        this.startDate = Utils.getDateFromDB(startDate);
        this.endDate = Utils.getDateFromDB(endDate);
    }

    /**
     * Example: start 10:00 and end 12:00 with now at 12:00 is valid. A null date makes the result
     * false before getTime is reached, because && stops at the first false term.
     */
    public boolean isValid() {
        long now = System.currentTimeMillis();

        return Utils.isFieldValid(this.id) &&
                Utils.isFieldValid(this.title) &&
                Utils.isFieldValid(this.description) &&
                this.startDate != null &&
                this.endDate != null &&
                this.startDate.getTime() <= now &&
                now <= this.endDate.getTime();
    }

    public String getId() {
        return this.id;
    }

    public PromoActionTypeEnum getAction() {
        return this.action;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }
}
