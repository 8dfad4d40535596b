/*
 * Holds flags that describe what kind of JSON node a value is, plus a nodeType category. Every
 * field is nullable, so a flag that is absent reads as null rather than false.
 */
package com.quaderio.android.model.v3

/**
 * Type flags describing a JSON node.
 *
 */
data class ObjectNode(
        val array: Boolean?,
        val bigDecimal: Boolean?,
        val bigInteger: Boolean?,
        val binary: Boolean?,
        val boolean: Boolean?,
        val containerNode: Boolean?,
        val double: Boolean?,
        val float: Boolean?,
        val floatingPointNumber: Boolean?,
        val int: Boolean?,
        val integralNumber: Boolean?,
        val long: Boolean?,
        val missingNode: Boolean?,
        val nodeType: NodeType?,
        val `null`: Boolean?,
        val number: Boolean?,
        val `object`: Boolean?,
        val pojo: Boolean?,
        val short: Boolean?,
        val textual: Boolean?,
        val valueNode: Boolean?
) {
    /**
     * This enum has a single NUMBER category, so int, long, double and the other numeric kinds are
     * told apart only by the Boolean flags above.
     */
    enum class NodeType {
        ARRAY,
        BINARY,
        BOOLEAN,
        MISSING,
        NULL,
        NUMBER,
        OBJECT,
        POJO,
        STRING
    }
}
