/*
 * Geographic point built from two doubles or a "lat,lng" string, and turned into a map LatLng or
 * an Android Location. Both converters work only when both coordinates fall inside the range
 * isValid checks, and return null otherwise.
 */
package it.talvelix.models;

import android.location.Location;

import it.talvelix.models.constants.Constants;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;
import it.dralelia.map.LatLng;

import java.io.Serializable;

public class EAPoint implements Serializable {

   /**
    * These defaults fail isValid, so a point whose string did not parse converts to null.
    */
   private double latitude = Constants.DEFAULT_LATITUDE;
   private double longitude = Constants.DEFAULT_LONGITUDE;

   public EAPoint(double lat, double lng) {
      this.latitude = lat;
      this.longitude = lng;
   }

   public EAPoint(String coords) {

      if (Utils.isFieldValid(coords)) {
         // All whitespace is removed before splitting, so " 45.4 , 9.1 " gives two parts. Any
         // other count keeps the defaults. If only the longitude fails to parse, the latitude
         // keeps its parsed value.
         String[] points = coords.trim().replaceAll("\\s", "").split(",");
         if (points.length == 2) {
            try {
               this.latitude = Double.parseDouble(points[0]);
               this.longitude = Double.parseDouble(points[1]);
            } catch (Exception e) {
               LogUtils.traceE("EA_POINT", e);
            }
         }
      }
   }

   public boolean isValid() {
      // Each coordinate must lie strictly between its default and that default's negation.
      return (this.latitude > Constants.DEFAULT_LATITUDE && this.latitude < -Constants.DEFAULT_LATITUDE &&
              this.longitude > Constants.DEFAULT_LONGITUDE && this.longitude < -Constants.DEFAULT_LONGITUDE);
   }

   public LatLng getLatLng() {
      return this.isValid() ? MapsProxy.newLatLng(this.latitude, this.longitude) : null;
   }

   public Location getLocation() {
      return this.getLocation("");
   }

   public Location getLocation(String provider) {
      if (isValid()) {
         Location l = new Location(provider);
         l.setLatitude(this.latitude);
         l.setLongitude(this.longitude);
         return l;
      }

      return null;
   }
}
