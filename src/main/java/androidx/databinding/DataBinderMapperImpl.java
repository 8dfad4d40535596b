/*
 * Registers two package data-binding mappers, so binding lookups consult both.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new it.talvelix.DataBinderMapperImpl());
    addMapper(new it.dralelia.paymentskit.DataBinderMapperImpl());
  }
}
