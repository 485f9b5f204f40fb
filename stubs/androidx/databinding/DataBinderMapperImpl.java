// Stands in for the root androidx.databinding.DataBinderMapperImpl that the data binding compiler generates for the app.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elnenor.fitsosports.DataBinderMapperImpl());
    }
}
