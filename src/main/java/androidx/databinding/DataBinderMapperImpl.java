/*
 * Its constructor adds the app-level mapper, so layout lookups through the merged mapper are
 * answered by it.
 */
package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler would generate; {@link DataBindingUtil} creates it by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new rs.pelveno.app.DataBinderMapperImpl());
  }
}
