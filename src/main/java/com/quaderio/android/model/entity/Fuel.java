package com.quaderio.android.model.entity;

import com.quaderio.android.model.entity.vehicle.TypeFuel;
import com.quaderio.android.model.entity.vehicle.TypeUnit;

import java.io.Serializable;

/**
 * Class Fuel, represent the fuel level
 */
public class Fuel implements Serializable {
    /**
     * level is read according to typeUnit, which defaults to a percentage.
     */
    public float level = 0;         //fuel level
    public float range = 0;         //range
    public TypeFuel typeFuel = TypeFuel.NOT_SET;    //fuel type
    public TypeUnit typeUnit = TypeUnit.PERC;       //unit of measure
}
