#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied the AARs to target/aar and target/aar-test.
set -eu
cd "$(dirname "$0")"; T=target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "run: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# Files of src/main/java that do not compile yet, left out of the build until their issue brings them in.
EXCLUDE=(
  androidx/databinding/DataBinderMapperImpl.java
  app/base/BaseActivity.kt
  app/base/BaseFragment.kt
  app/base/BasePresenter.kt
  app/base/BaseViewPresenter.kt
  app/checkin/barcode/BarcodeScannerFragment.kt
  app/checkin/barcode/CameraDeniedHandler.kt
  app/checkin/barcode/CameraNeverAskHandler.kt
  app/checkin/barcode/CameraRationaleHandler.kt
  app/checkin/barcode/CameraToggleHandler.kt
  app/checkin/barcode/CheckInFragment.kt
  app/checkin/barcode/CheckInResultFragment.kt
  app/contact/adapter/ContactOfficeAdapter.kt
  app/databinding/AbstractDayHoursBinding.java
  app/databinding/AbstractFrameBinding.java
  app/databinding/AbstractGymBinding.java
  app/databinding/AbstractProfileBinding.java
  app/databinding/AbstractWorkingHoursBinding.java
  app/databinding/AvatarBinding.java
  app/databinding/ButtonBaseBinding.java
  app/databinding/ButtonProgressBinding.java
  app/databinding/ChangePasswordBinding.java
  app/databinding/CheckInBinding.2.java
  app/databinding/CheckinBinding.java
  app/databinding/CheckinBindingImpl.java
  app/databinding/CheckinLocationBinding.java
  app/databinding/CheckinLocationDisabledLayoutBinding.java
  app/databinding/ConstraintBinding.java
  app/databinding/ConstraintBindingImpl.java
  app/databinding/DayHoursBinding.java
  app/databinding/EntitiesListBinding.java
  app/databinding/EntitiesListBindingImpl.java
  app/databinding/EntityBaseBinding.java
  app/databinding/EntityInfoBinding.java
  app/databinding/EntityLayoutBinding.java
  app/databinding/EntityMapContainerBinding.java
  app/databinding/EntityMapFragmentBinding.java
  app/databinding/EntityTopLayoutBinding.java
  app/databinding/EntityTypeItemRowBinding.java
  app/databinding/FilterBinding.java
  app/databinding/FilterFormBinding.java
  app/databinding/FormBaseBinding.java
  app/databinding/FragmentForcePasswordUpdateBinding.java
  app/databinding/FragmentValidateUserSmsCodeBinding.java
  app/databinding/FrameBinding.java
  app/databinding/FrameBinding2.java
  app/databinding/FrameBindingImpl.java
  app/databinding/FrameLayoutBinding.java
  app/databinding/FullScreenGalleryBinding.java
  app/databinding/GalleryBinding.java
  app/databinding/GymActionsBaseBinding.java
  app/databinding/GymBinding.java
  app/databinding/GymCardBaseBinding.java
  app/databinding/GymCardBinding.java
  app/databinding/GymCardBinding2.java
  app/databinding/GymCardBindingImpl.java
  app/databinding/GymDetailBinding.java
  app/databinding/GymDetailsBinding.java
  app/databinding/GymInfoBinding.java
  app/databinding/GymItemBaseBinding.java
  app/databinding/GymItemBinding.java
  app/databinding/GymItemBinding2.java
  app/databinding/GymItemBindingImpl.java
  app/databinding/HomeBinding.java
  app/databinding/LanguageSpinnerBinding.java
  app/databinding/ListToolbarBaseBinding.java
  app/databinding/LoadingButtonBinding.java
  app/databinding/LoadingLayoutBinding.java
  app/databinding/LoadingLayoutBindingImpl.java
  app/databinding/LoginBinding.java
  app/databinding/LoginFormBaseBinding.java
  app/databinding/MainBottomNavBinding.java
  app/databinding/PhoneBaseBinding.java
  app/databinding/PhoneBinding.java
  app/databinding/PhoneNumberFormBinding.java
  app/databinding/PhotoBaseBinding.java
  app/databinding/PhotoBinding.java
  app/databinding/PlainViewBinding.java
  app/databinding/PriceSummaryBinding.java
  app/databinding/PriceSummaryBindingImpl.java
  app/databinding/ProfileAvatarBinding.java
  app/databinding/ProfileBaseBinding.java
  app/databinding/ProfileBaseBinding2.java
  app/databinding/ProfileBinding.java
  app/databinding/ProfileBinding2.java
  app/databinding/ProfileCheckinBinding.java
  app/databinding/ProfileContactBinding.java
  app/databinding/ProfileEditBinding.java
  app/databinding/ProfileEditBinding2.java
  app/databinding/ProfileEditBindingImpl.java
  app/databinding/ProfileFormBaseBinding.java
  app/databinding/ProfileFragmentBinding.java
  app/databinding/ProfileHeaderBinding.java
  app/databinding/ProfileHeaderBinding2.java
  app/databinding/ProfileHeaderBindingImpl.java
  app/databinding/ProfileMainBinding.java
  app/databinding/ProfileMainBindingImpl.java
  app/databinding/ProgressBaseBinding.java
  app/databinding/RatingBinding.java
  app/databinding/RecyclerBaseBinding.java
  app/databinding/RecyclerBaseBinding2.java
  app/databinding/RecyclerBinding.java
  app/databinding/RecyclerListBinding.java
  app/databinding/ResetPasswordBinding.java
  app/databinding/ResetPasswordBinding2.java
  app/databinding/ResetPasswordBinding3.java
  app/databinding/ScaleImageBinding.java
  app/databinding/ScaleImageBindingImpl.java
  app/databinding/ScannerLayoutBinding.java
  app/databinding/ScannerLayoutBindingImpl.java
  app/databinding/SettingsBinding.java
  app/databinding/SettingsBindingImpl.java
  app/databinding/SettingsMenuBinding.java
  app/databinding/SingleItemBinding.java
  app/databinding/SmsVerificationBinding.java
  app/databinding/SpinnerBinding.java
  app/databinding/SubtitleBinding.java
  app/databinding/TermsDialogBinding.java
  app/databinding/TextCardBinding.java
  app/databinding/TimetableBinding.java
  app/databinding/TimetableBindingImpl.java
  app/databinding/TitleBinding.java
  app/databinding/ToolbarBaseBinding.java
  app/databinding/ToolbarButtonBinding.java
  app/databinding/WorkingHoursBinding.java
  app/entities/AreaItemSelectedListener.kt
  app/entities/CityItemSelectedListener.kt
  app/entities/DeniedForLocationHandler.kt
  app/entities/DisciplineItemSelectedListener.kt
  app/entities/EntitiesFragment.kt
  app/entities/EntityFilterFragment.kt
  app/entities/GetLocationPermissionHandler.kt
  app/entities/NeverAskForLocationHandler.kt
  app/entities/RationaleForLocationHandler.kt
  app/entities/SearchQueryListener.kt
  app/listeners/DismissOrLogoutListener.java
  app/listeners/MainDialogListener.java
  app/listeners/PolicyAcceptListener.java
  app/listeners/TermsLinkListener.java
  app/login/DeviceRegisterErrorHandler.kt
  app/login/DeviceRegisterSuccessHandler.kt
  app/login/HttpErrorHandler.kt
  app/login/LoginErrorHandler.kt
  app/login/LoginPresenter.kt
  app/login/SettingsSaveHandler.kt
  app/login/UnknownErrorHandler.kt
  app/login/UserLoginHandler.kt
  app/main/rx/BarcodeScanPresenter.kt
  app/main/rx/BarcodeScanView.kt
  app/main/rx/CheckInErrorHandler.kt
  app/main/rx/CheckInResponseHandler.kt
  app/main/rx/CheckInResultPresenter.kt
  app/main/rx/CheckInResultView.kt
  app/main/rx/CheckInView.kt
  app/main/rx/SavedUserPresenter.kt
  app/network/ApiClientProvider.java
  app/network/AuthInterceptor.java
  app/network/NewTokenRequest.kt
  app/network/ServiceProvider.java
  app/profile/ValidateProfilePictureFragment.kt
  app/profile/ValidateSmsCodeFragment.kt
  app/profile/edit/CitiesCacheHandler.kt
  app/profile/edit/ContactErrorHandler.kt
  app/profile/edit/ContactFallbackErrorHandler.kt
  app/profile/edit/ContactHandler.kt
  app/profile/edit/CountryCodesHandler.kt
  app/profile/edit/ErrorLogHandler.kt
  app/profile/edit/ImageChangeErrorHandler.kt
  app/profile/edit/ProfilePresenter.kt
  app/profile/edit/ProfileUpdateErrorHandler.kt
  app/profile/edit/ProfileUpdateErrorReloadHandler.kt
  app/profile/edit/ProfileUpdateSuccessHandler.kt
  app/profile/edit/ProfileView.kt
  app/profile/edit/TermsPresenter.kt
  app/profile/edit/TermsView.kt
  app/profile/edit/UserUpdateHandler.kt
  app/profile/network/ProfileApi.kt
  app/profile2/AvatarUploadAction.kt
  app/profile2/ChangePasswordFragment.kt
  app/profile2/ContactFragment.kt
  app/profile2/CountrySelectionListener.kt
  app/profile2/EmailChangeHandler.kt
  app/profile2/IntentChooserAdapter.kt
  app/profile2/LocationDeniedAdapter.kt
  app/profile2/LocationNeverAskAdapter.kt
  app/profile2/LocationRationaleAdapter.kt
  app/profile2/PhoneChangeHandler.kt
  app/profile2/ProfileContainerFragment.kt
  app/profile2/ProfileMainFragment.kt
  app/profile2/TermsFragment.kt
  app/profile2/UpdateProfileFragment.kt
  app/profile2/UpdateProfilePictureFragment.kt
  app/renronex/FilterPresenter.kt
  app/renronex/FilterView.kt
  app/renronex/GymActionListener.kt
  app/renronex/GymListPresenter.kt
  app/renronex/GymListView.kt
  app/renronex/RatingComparator.kt
  app/renronex/RatingSortComparator.kt
  app/resetpassword/fragments/CallContactCenterClickListener.kt
  app/resetpassword/fragments/CallContactCenterFragment.kt
  app/resetpassword/fragments/ConfirmEmailClickListener.kt
  app/resetpassword/fragments/ConfirmEmailFragment.kt
  app/resetpassword/fragments/ForgotEmailFragment.kt
  app/resetpassword/fragments/ResetPasswordClickListener.kt
  app/resetpassword/fragments/ResetPasswordFragment.kt
  app/timetable/AutoChangePhotoCoroutine.kt
  app/timetable/DayTimetableFragment.kt
  app/timetable/EntityActivitiesTimetableFragment.kt
  app/timetable/EntityTypesFragment.kt
  app/ui/util/UserValidationKt.kt
  app/validation/CountryCodesErrorHandler.kt
  app/validation/CountryCodesSuccessHandler.kt
  app/validation/ForcePasswordErrorHandler.kt
  app/validation/ForcePasswordPresenter.kt
  app/validation/ForcePasswordSuccessHandler.kt
  app/validation/ForcePasswordView.kt
  app/validation/ValidatePhoneErrorHandler.kt
  app/validation/ValidatePhonePresenter.kt
  app/validation/ValidatePhoneSuccessHandler.kt
  app/validation/ValidatePhoneView.kt
  app/validation/ValidateProfilePictureErrorHandler.kt
  app/validation/ValidateProfilePicturePresenter.kt
  app/validation/ValidateProfilePictureView.kt
  app/validation/ValidateSmsCodePresenter.kt
  app/validation/ValidateSmsCodeView.kt
  clicklisteners/ActionClickListener.kt
  entitydetails/DisciplinesPresenter.kt
  entitydetails/DisciplinesView.kt
  entitydetails/EntityDetailsPresenter.kt
  entitydetails/EntityDetailsView.kt
  entitydetails/EntitySaveCallback.kt
  entitydetails/ErrorCallback.kt
  favourites/FavouritesFragment.kt
  login/PrivacyLinkSpan.kt
  login/TermsLinkSpan.kt
  passwordreset/ErrorHandler.kt
  passwordreset/ResetPasswordPresenter.kt
  passwordreset/ResetPasswordView.kt
  rs/pelveno/app/DataBinderMapperImpl.java
  rs/pelveno/app/checkin/models/CheckInResponse.kt
  rs/pelveno/app/checkin/models/Member.kt
  rs/pelveno/app/core/events/AddToFavouritesEvent.kt
  rs/pelveno/app/core/events/DeleteFromFavouritesEvent.kt
  rs/pelveno/app/core/events/InitializeFavouritesEvent.kt
  rs/pelveno/app/core/models/Error.kt
  rs/pelveno/app/core/models/ErrorResponse.kt
  rs/pelveno/app/core/models/RegisterDeviceRequestModel.kt
  rs/pelveno/app/core/models/RegisterDeviceResponseModel.kt
  rs/pelveno/app/core/ui/view/CustomProgressRoundedEdges.kt
  rs/pelveno/app/core/ui/view/ExpandableCardView.kt
  rs/pelveno/app/details/ui/DetailsActivity.kt
  rs/pelveno/app/details/ui/GalleryFullscreenActivity.kt
  rs/pelveno/app/entities/models/AboutUs.kt
  rs/pelveno/app/entities/models/Activity.kt
  rs/pelveno/app/entities/models/Address.kt
  rs/pelveno/app/entities/models/Comments.kt
  rs/pelveno/app/entities/models/Discipline.kt
  rs/pelveno/app/entities/models/Disciplines.kt
  rs/pelveno/app/entities/models/Gym.kt
  rs/pelveno/app/entities/models/GymSingle.kt
  rs/pelveno/app/entities/models/Gyms.kt
  rs/pelveno/app/entities/models/Photo.kt
  rs/pelveno/app/entities/models/Score.kt
  rs/pelveno/app/entities/models/SocialNetworks.kt
  rs/pelveno/app/entities/models/Subdiscipline.kt
  rs/pelveno/app/entities/models/Url.kt
  rs/pelveno/app/entities/models/WorkHours.kt
  rs/pelveno/app/login/models/User.kt
  rs/pelveno/app/login/ui/LoginActivity.kt
  rs/pelveno/app/main/ui/MainActivity.kt
  rs/pelveno/app/resetPassword/ui/ResetPasswordActivity.kt
  rs/pelveno/app/search/SearchResultActivity.kt
  rs/pelveno/app/userValidation/ui/UserValidationActivity.kt
  rs/pelveno/app/welcome/Welcome.kt
  settings/language/LanguageSpinnerListener.kt
  settings/language/SettingsFragment.kt
)
rm -rf $T/main-sources; mkdir -p $T; cp -r src/main/java $T/main-sources
for f in "${EXCLUDE[@]}"; do rm -rf "$T/main-sources/$f"; done

rm -rf $T/aar-x $T/generated-sources/r; mkdir -p $T/aar-x $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
RES=() PKGS=()
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  x=$T/aar-x/$(basename "$aar" .aar); unzip -qo "$aar" -d $x
  case $aar in $T/aar-test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  # a library built on the old support library gets AndroidX names, as Gradle's jetifier gives it
  case $aar in */ahbottomnavigation-*) unzip -qo $x/classes.jar -d $x/classes; python3 jetify.py $x/classes; cp -r $x/classes/. $out; rm $x/classes.jar ;; esac
  for jar in $x/classes.jar $x/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi; done
  # an AAR with a non-empty R.txt has code that reads its own R class: aapt writes one per --extra-packages entry
  if [ -s $x/R.txt ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -1)"); fi
  [ -d $x/res ] || continue
  # aapt v1 links against API 29: drop res folders for API 30+ (values-v31, color-v31, ...)
  find $x/res -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v3[0-9]+(-.*)?' -exec rm -rf {} +
  # inline <macro>s (material >= 1.6; aapt2 only), then rewrite the other aapt2-only forms
  grep -rhoE '<macro name="[^"]*">[^<]*</macro>' $x/res \
    | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([^a-z0-9_])|\2\\1|g#' > $x/macros.sed
  echo '/<macro /d' >> $x/macros.sed
  find $x/res -name '*.xml' -exec sed -i -E -f $x/macros.sed \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's# android:lStar="[^"]*"##g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#"@id/#"@+id/#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  RES+=(-S $x/res)
done
rm -rf $T/classes/module-info.class $T/classes/META-INF/versions $T/test-classes/module-info.class
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I $FW --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$PWD/$T/resources.ap_" \
  "android_custom_package=com.upgroup.upfit" > $T/test-classes/com/android/tools/test_config.properties
