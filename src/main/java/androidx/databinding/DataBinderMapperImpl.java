package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by name: it asks the mapper of every module of the app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorsano.payment.DataBinderMapperImpl());
    addMapper(new com.lorsano.onboarding.DataBinderMapperImpl());
    addMapper(new com.lorsano.sendandrequestmoney.DataBinderMapperImpl());
    addMapper(new com.lorsano.corelayer.DataBinderMapperImpl());
    addMapper(new com.lorsano.apimanager.DataBinderMapperImpl());
    addMapper(new com.lorsano.utils.DataBinderMapperImpl());
  }
}
