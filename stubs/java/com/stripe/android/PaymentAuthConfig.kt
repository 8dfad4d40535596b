// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): the 3DS2 settings the app builds.
package com.stripe.android

/**
 * Only stores the 3DS2 values it is given; instance stays null until init, where Stripe's get()
 * falls back to a default config.
 */
class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config?) {

    class Builder {
        private var config: Stripe3ds2Config? = null
        fun set3ds2Config(config: Stripe3ds2Config) = apply { this.config = config }
        fun build() = PaymentAuthConfig(config)
    }

    class Stripe3ds2Config(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization?) {
        class Builder {
            private var timeout = 5
            private var uiCustomization: Stripe3ds2UiCustomization? = null
            /**
             * Any timeout is kept here, where Stripe rejects values outside 5 to 99.
             */
            fun setTimeout(timeout: Int) = apply { this.timeout = timeout }
            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization) =
                apply { this.uiCustomization = uiCustomization }
            fun build() = Stripe3ds2Config(timeout, uiCustomization)
        }
    }

    class Stripe3ds2UiCustomization(val accentColor: String?, val labelCustomization: Stripe3ds2LabelCustomization?) {
        class Builder {
            private var accentColor: String? = null
            private var labelCustomization: Stripe3ds2LabelCustomization? = null
            fun setAccentColor(hexColor: String) = apply { accentColor = hexColor }
            fun setLabelCustomization(labelCustomization: Stripe3ds2LabelCustomization) =
                apply { this.labelCustomization = labelCustomization }
            fun build() = Stripe3ds2UiCustomization(accentColor, labelCustomization)
        }
    }

    class Stripe3ds2LabelCustomization(val textFontSize: Int) {
        class Builder {
            private var textFontSize = 0
            fun setTextFontSize(fontSize: Int) = apply { textFontSize = fontSize }
            fun build() = Stripe3ds2LabelCustomization(textFontSize)
        }
    }

    companion object {
        @JvmStatic
        var instance: PaymentAuthConfig? = null
            private set

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
