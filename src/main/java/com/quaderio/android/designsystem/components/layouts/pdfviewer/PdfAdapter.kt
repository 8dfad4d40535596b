/*
 * Inflates pdf_item for each row and gives every PdfViewHolder the same PdfCore. The item count
 * comes from core.getPDFPagePage(), and binding passes only the isAnimation flag, not the
 * position.
 */
package com.quaderio.android.designsystem.components.layouts.pdfviewer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.android.designsystem.R

class PdfAdapter(private val core : PdfCore, private val isAnimation : Boolean) : RecyclerView.Adapter<PdfViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.pdf_item, parent, false)

        return PdfViewHolder(view,core)
    }

    override fun getItemCount():Int{
        return core.getPDFPagePage()
    }

    override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
        holder.bind(isAnimation)
    }

}
