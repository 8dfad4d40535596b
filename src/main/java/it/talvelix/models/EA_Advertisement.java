/*
 * Holds one promotional item built from raw strings: type and action go through their enums, title
 * and description are chosen by app language, and the two dates are parsed by Utils.getDateFromDB.
 * isValid tells whether the item is complete and running now.
 */
package it.talvelix.models;

import it.talvelix.models.enums.AdvertisementTypeEnum;
import it.talvelix.models.enums.PromoActionTypeEnum;
import it.talvelix.utility.Utils;

import java.util.Date;

public class EA_Advertisement
{

    //-------------------------------------------------------------------
    //	PROPERTIES
    //-------------------------------------------------------------------

    private String id;
    private AdvertisementTypeEnum type;
    private PromoActionTypeEnum action;

    private String icon;
    private String title;
    private String description;

    private Date startDate;
    private Date endDate;


    public EA_Advertisement(String id, String type, String action, String icon, String title_it, String title_en, String description_it, String description_en, String startDate, String endDate ) {
        this.id = id;
        this.type = AdvertisementTypeEnum.toEnum(type);
        this.action = PromoActionTypeEnum.toEnum(action);
        this.icon = icon;
        // An Italian app language picks the _it texts; any other language picks the _en ones.
        this.title = !Utils.isAppLanguageItalian() ? title_en : title_it;
        this.description = !Utils.isAppLanguageItalian() ? description_en : description_it;
        this.startDate = Utils.getDateFromDB(startDate);
        this.endDate = Utils.getDateFromDB(endDate);
    }

    /**
     * Needs id, title and description valid and both dates parsed. Both bounds are inclusive, so
     * an item is shown from its exact start millisecond through its exact end millisecond.
     */
    public boolean isValid() {
        long now = System.currentTimeMillis();
        return  Utils.isFieldValid(id) &&
                Utils.isFieldValid(title) &&
                Utils.isFieldValid(description) &&
                this.startDate != null && this.endDate != null &&
                this.startDate.getTime() <= now && now <= this.endDate.getTime();
    }

    /**
     *  GETTERS + SETTERS
     */

    public String getId() { return id; }
    public PromoActionTypeEnum getAction() { return this.action; }
    public String getIcon() { return icon; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }

    public Date getStartDate() { return startDate; }
    public Date getEndDate() { return endDate; }




}
