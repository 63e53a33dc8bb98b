/*
 * Each constant builds the content of one dialog, meaning its title, its message and one to three
 * button labels, from string resources through the chained DialogInformations builder. Callers
 * choose a dialog by constant and call getDialogInformations with a Context and optional string
 * arguments. Only INFORMATION, ECTOR_CANCEL and CALL_SERVICE read those arguments, and the other
 * constants ignore them. Button labels fill the positive slot first, then the negative slot, with
 * the neutral slot used only by RATING_POPUP and CONTACT_IDCAB.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.content.Context;
import android.text.Spanned;

import com.quavinia.idpass.R;
import com.quavinia.idpass.model.dialog.DialogInformations;
import com.quavinia.idpass.utils.span.SpanStyles;

public enum DialogType {
    DI_NO_DRIVER_AVAILABLE {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            return new DialogInformations()
                    .title(context.getString(R.string.app_name))
                    .message(context.getString(R.string.di_no_driver_available))
                    .positive(context.getString(R.string.OK));

        }
    },
    CONNEXION_IDPASS_SMS {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            return new DialogInformations()
                    .title(context.getString(R.string.app_name))
                    .message(context.getString(R.string.popup_sending_sms))
                    .positive(context.getString(R.string.OK));

        }
    },
    NO_NETWORK {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            return new DialogInformations()
                    .title(context.getString(R.string.title_no_network))
                    .message(context.getString(R.string.no_network))
                    .positive(context.getString(R.string.OK));
        }
    },
    INFORMATION {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            // With no arguments the message falls back to an empty string rather than failing on
            // args[0].
            String str = args.length > 0 ? args[0] : "";
            return new DialogInformations()
                    .title(context.getString(R.string.app_name))
                    .message(str)
                    .positive(context.getString(R.string.OK));
        }
    },
    ECTOR_CANCEL {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            // The caller supplies the message text as args[0], while the title and the yes/no
            // labels come from resources.
            String str = args.length > 0 ? args[0] : "";
            return new DialogInformations()
                    .title(context.getString(R.string.ector_popup_cancel_title))
                    .message(str)
                    .positive(context.getString(R.string.OUI))
                    .negative(context.getString(R.string.NON));
        }
    },
    ECTOR_DELETE_CREDIT_CARD {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            return new DialogInformations()
                    .title(context.getString(R.string.ector_popup_delete_credit_card_title))
                    .message(context.getString(R.string.ector_popup_delete_credit_card_content))
                    .positive(context.getString(R.string.OUI))
                    .negative(context.getString(R.string.NON));
        }
    },
    CALL_SERVICE {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            // Expected arguments are the title in args[0] and two values in args[1] and args[2]
            // that fill the message template.
            String call = "";
            Spanned span = null;

            if (args.length > 0) {
                call = args[0];

                // The message is built only when at least three arguments are given and the second
                // and third are non-null; otherwise span stays null and the dialog carries no
                // message.
                if(args.length > 2 && args[1] != null && args[2] != null) {
                    // The formatted resource string is parsed as HTML, so markup in the template
                    // or in the two values becomes styling in the message.
                    span = SpanStyles.fromHtml(context.getString(R.string.message_popup_call_service, args[1], args[2]));
                }
            }

            return new DialogInformations()
                    .title(call)
                    .spannedMessage(span)
                    .positive(context.getString(R.string.CALL))
                    .negative(context.getString(R.string.CANCEL));
        }
    },
    LOGOUT{
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            return new DialogInformations()
                    .title(context.getString(R.string.logout))
                    .message(context.getString(R.string.popup_logout_message))
                    .positive(context.getString(R.string.OUI))
                    .negative(context.getString(R.string.NON));
        }
    },
    PERMISSION_LOCATION {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            // All three permission dialogs share one shape: an empty title, a resource message and
            // a single OK button.
            String str =context.getString(R.string.permission_location_message);
            return new DialogInformations()
                    .title("")
                    .message(str)
                    .positive(context.getString(R.string.OK));
        }
    },
    PERMISSION_CALENDAR {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            String str =context.getString(R.string.permission_calendar_message);
            return new DialogInformations()
                    .title("")
                    .message(str)
                    .positive(context.getString(R.string.OK));
        }
    },
    PERMISSION_CAMERA {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            String str =context.getString(R.string.permission_camera_message);
            return new DialogInformations()
                    .title("")
                    .message(str)
                    .positive(context.getString(R.string.OK));
        }
    },
    RATING_POPUP {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            // Positive, neutral and negative all get labels, which gives this dialog three
            // buttons.
            return new DialogInformations()
                    .title(context.getString(R.string.rate_popup_store_title))
                    .message(context.getString(R.string.rate_popup_store_content))
                    .positive(context.getString(R.string.rate_popup_store_positive))
                    .neutral(context.getString(R.string.rate_popup_store_neutral))
                    .negative(context.getString(R.string.rate_popup_store_negative));
        }
    },
    CONTACT_IDCAB {
        @Override
        public DialogInformations getDialogInformations(Context context, String... args) {
            return new DialogInformations()
                    .title(context.getString(R.string.app_name))
                    .message(context.getString(R.string.popup_contact_service_idcab))
                    .positive(context.getString(R.string.do_reclamation))
                    .neutral(context.getString(R.string.need_information))
                    .negative(context.getString(R.string.NO_THANKS));
        }
    };

    /**
     * The varargs are never null-checked, so a caller must pass an array, which may be empty,
     * rather than null.
     */
    public abstract DialogInformations getDialogInformations(Context context, String... args);
}
