package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; it merges the app's mapper and the mappers that one collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.renmevia.socpayment.DataBinderMapperImpl());
  }
}
