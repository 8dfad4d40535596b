package it.talvelix.parkingstop.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.compositionContext
import androidx.core.content.res.ResourcesCompat
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.addMinutesToCurrentDateAndPrintIt
import it.talvelix.parkingstop.commons.angleToDurationFormattedHHmm
import it.talvelix.parkingstop.commons.durationInMinutesFormattedHHmm
import it.talvelix.parkingstop.commons.toAngleForPicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Componente View che estende AbstractComposeView per ospitare l'UI del picker di durata del
 * parcheggio (ParkingTimePicker). Espone:
 * - Un listener durante il drag ([onTimePickerChangeListener]) e uno al termine del gesto
 *   ([onTimePickerSelectedListener]).
 * - Un metodo per forzare una data/ora dall'esterno ([setDateFromOutside]).
 * - Attributi XML personalizzabili (testo iniziale, durata iniziale, colori, font, ecc.).
 *
 * ### Integrazione dello scrollview padre
 * Quando il picker è inserito in un ScrollView verticale, è necessario gestire lo scroll del
 * parent durante il drag. [parentScrollView] tiene il riferimento al ScrollView padre e
 * [setScrollViewEnabled] gestisce la chiamata a [ScrollView.requestDisallowInterceptTouchEvent].
 *
 * ### Ciclo di vita dello stato
 * Lo stato del Composable è mantenuto in proprietà `by mutableStateOf` direttamente sull'istanza
 * della View.
 */
class ParkingTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * onTimePickerChangeListener is never assigned in this class, so onChange is only called if it
     * is set somewhere else.
     */
    private var onTimePickerChangeListener: OnTimePickerChangeListener? = null
    private var onTimePickerSelectedListener: OnTimePickerSelectedListener? = null

    // Riferimento al ScrollView padre: usato per gestire lo scroll durante il drag del picker.
    private var parentScrollView: ScrollView? = null

    // Vero mentre un dito trascina il picker (isDragging del Composable).
    private var dragging = false

    // Stato osservato dal Composable: aggiornato da onValueChange/setDateFromOutside.
    private var parkingEndText by mutableStateOf("")
    /**
     * This value is replaced in init when the layout sets the attribute, and Content() reads it.
     */
    private var parkDurationLabel: String by mutableStateOf(context.getString(R.string.set_parking_duration_widget_inner_text))
    private var parkDurationValue by mutableStateOf("")
    private var innerCircleColor by mutableStateOf(Color(0xff3C3C3B).toArgb())
    private var progressColor by mutableStateOf(Color(0xffFFCB04).toArgb())
    private var progressOverlapColor by mutableStateOf(Color(0xffB79100).toArgb())
    private var progressBackgroundColor by mutableStateOf(Color(0xffD9D9D9).toArgb())
    private var typefaceRegular by mutableStateOf<Typeface?>(null)
    private var typefaceBold by mutableStateOf<Typeface?>(null)
    private var currentAngle by mutableStateOf(0f)

    init {
        // The theme colours from SdkProvider are read here as fallbacks, so the SDK has to be
        // provided before this view is inflated.
        context.obtainStyledAttributes(attrs, R.styleable.ParkingTimePickerView, 0, 0).apply {
            // Testo iniziale dell'ora di fine mostrato nel cerchio centrale
            parkingEndText = getString(R.styleable.ParkingTimePickerView_park_end_text)
                ?: SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            parkDurationValue = getString(R.styleable.ParkingTimePickerView_park_duration_value) ?: "00:00 h"
            parkDurationLabel = getString(R.styleable.ParkingTimePickerView_park_duration_label) ?: parkDurationLabel

            // These values apply only when the attribute is missing from the XML; an explicit
            // attribute takes priority over the theme.
            innerCircleColor = getColor(R.styleable.ParkingTimePickerView_inner_circle_color, SdkProvider.provideSdk().themeParams.secondaryColor)
            progressColor = getColor(R.styleable.ParkingTimePickerView_progress_color, SdkProvider.provideSdk().themeParams.mainTintColor)
            progressOverlapColor = getColor(R.styleable.ParkingTimePickerView_progress_overlap_color, SdkProvider.provideSdk().themeParams.textColorOverlap)
            progressBackgroundColor = getColor(R.styleable.ParkingTimePickerView_progress_background_color, Color(0xffD9D9D9).toArgb())

            // ResourcesCompat.getFont may return null, and the picker then gets a null typeface.
            typefaceRegular = ResourcesCompat.getFont(context, getResourceId(R.styleable.ParkingTimePickerView_typeface_regular, R.font.open_sans_regular))
            typefaceBold = ResourcesCompat.getFont(context, getResourceId(R.styleable.ParkingTimePickerView_typeface_bold, R.font.open_sans_bold))

            // The TypedArray has to be recycled once the values have been read, and none of its
            // getters may be called after this.
            recycle()
        }
    }

    internal fun setSelectEventListener(mEventListener: OnTimePickerSelectedListener) {
        this.onTimePickerSelectedListener = mEventListener
    }

    fun setParentScrollview(scrollView: ScrollView?) {
        parentScrollView = scrollView
    }

    /**
     * The ScrollView is reached only through setParentScrollview; while it is null, drag gestures
     * can still be intercepted by a scrolling parent.
     */
    private fun setScrollViewEnabled(enabled: Boolean) {
        // Il valore è passato direttamente: con true il parent non può intercettare i touch.
        parentScrollView?.requestDisallowInterceptTouchEvent(enabled)
    }

    /**
     * Aggiorna il testo e la posizione del picker dall'esterno senza che l'utente tocchi lo slider.
     *
     * Il parametro [angle] è opzionale:
     * - Se fornito e la differenza rispetto all'angolo calcolato dalla data supera 3°,
     *   si usa l'angolo calcolato dalla data; altrimenti si usa [angle].
     * - Se assente, si usa l'angolo calcolato dalla data.
     * Si emette anche l'evento onSelect. Mentre un dito trascina il picker non cambia nulla.
     */
    fun setDateFromOutside(date: Date, angle: Float? = null) {
        // Disposing the composition mid-drag would drop the gesture (the minute's refresh from the view model then
        // lost the user's drag, which selected nothing); the drag's end selects its own time.
        if (dragging) return

        // This uses the device's default locale with a 24-hour pattern, matching the default text
        // set in init.
        parkingEndText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        parkDurationValue = date.durationInMinutesFormattedHHmm()

        // The composition is disposed so that ParkingTimePicker starts over from the new
        // currentAngle rather than keeping any angle it remembers internally from an earlier drag.
        disposeComposition()

        // Si usa l'angolo passato solo se è vicino (entro 3°) a quello calcolato dalla data.
        if (angle != null) {
            // A nearby angle passed by the caller is kept so the knob does not jump by less than 3
            // degrees. For example, a date angle of 90.0 and a passed 91.5 keep 91.5, while 95.0
            // is replaced by 90.0.
            if (abs(date.toAngleForPicker() - angle) > 3f) {
                currentAngle = date.toAngleForPicker()
            } else {
                currentAngle = angle
            }
        } else {
            currentAngle = date.toAngleForPicker()
        }


        // Content() runs only once a composition is recreated, so the new angle is picked up only
        // when a parent composition context is already set; otherwise the current values are read
        // when the view is next composed.
        if(compositionContext != null) {
            createComposition()
        }

        // The event is built from the date's angle, not from currentAngle, so listeners get a
        // value derived from the date even when the passed angle was kept.
        onTimePickerSelectedListener?.onSelect(
            value = date.toAngleForPicker().toPickedTime()
        )

    }

    /**
     * Callback chiamato durante il drag.
     * Aggiorna il testo visualizzato nel cerchio centrale e notifica il listener.
     */
    private fun onValueChange(value: Float) {
        // The end time and duration are worked out from the angle against the current clock, so
        // the same angle can show a different end time on each drag.
        parkingEndText = addMinutesToCurrentDateAndPrintIt(value)
        parkDurationValue = value.angleToDurationFormattedHHmm()
        onTimePickerChangeListener?.onChange(
            value = value.toPickedTime()
        )

        // currentAngle is written after the listener is called, so during onChange the view still
        // holds the previous angle.
        currentAngle = value
    }

    /**
     * Callback chiamato al termine del gesto.
     * Notifica il listener che l'utente ha confermato una durata.
     */
    private fun onSelect(value: Float) {
        onTimePickerSelectedListener?.onSelect(
            value = value.toPickedTime()
        )
    }

    /**
     * UI del picker: instrada ogni parametro di stile e ogni callback verso [ParkingTimePicker],
     * il composable definito in questo package.
     * Le proprietà `by mutableStateOf` qui sopra sono quindi collegate a `angle` e agli altri
     * parametri del composable: ogni loro modifica provoca la ricomposizione automatica.
     */
    @Composable
    override fun Content() {
        // Content() calls onValueChange for every drag step and onSelect only when the gesture
        // ends.
        ParkingTimePicker(
            initialCurrentAngle = currentAngle,
            modifier = Modifier.fillMaxSize(),
            innerCircleColor = Color(innerCircleColor),
            progressBackgroundColor = Color(progressBackgroundColor),
            progressOverlapColor = Color(progressOverlapColor),
            progressColor = Color(progressColor),
            parkDurationLabel = parkDurationLabel,
            parkDurationValue = parkDurationValue,
            parkingEndText = parkingEndText,
            customTypefaceRegular = typefaceRegular,
            customTypefaceBold = typefaceBold,
            onValueChange = { it -> onValueChange(it) },
            onValueSelected = { onSelect(it) },
            isDragging = { enabled ->
                dragging = enabled
                setScrollViewEnabled(enabled)
            },
        )
    }
}
