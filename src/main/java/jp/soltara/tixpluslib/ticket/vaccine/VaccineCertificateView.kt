/*
 * Inflates the vaccine certificate layout into this LinearLayout and exposes its close button,
 * last inoculation date text and certificate image.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import jp.soltara.tixpluslib.R

class VaccineCertificateView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    /**
     * With this as the root, the layout is attached, and layout refers to this view itself.
     */
    val layout: View = LayoutInflater.from(context).inflate(R.layout.view_vaccine_certificate, this)
    var closeButton: ImageButton = layout.findViewById<ImageButton>(R.id.close_btn)!!
    var lastInoculationDateView: TextView = layout.findViewById<TextView>(R.id.last_inoculation_date)!!
    val img = findViewById<ScaleImageView>(R.id.vaccine_certificate)!!
}
