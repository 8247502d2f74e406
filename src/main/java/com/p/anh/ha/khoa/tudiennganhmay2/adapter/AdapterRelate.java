/*
 * Shows dictionary entries in a RecyclerView, each row holding the word, its meaning passed
 * through ConvertString, and a speaker icon. Tapping the icon reads the entry aloud through
 * SpeakWord, picking the word or the meaning from the entry's type. The list is used exactly as
 * given and is never modified here.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.common.ConvertString;
import com.p.anh.ha.khoa.tudiennganhmay2.common.SpeakWord;
import com.p.anh.ha.khoa.tudiennganhmay2.define.Mode;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import java.util.List;

public class AdapterRelate extends RecyclerView.Adapter<AdapterRelate.RecyclerViewHolder> {
    private static final String CLASS_NAME = "AdapterRelate.class";
    private List<EngVie> data;
    private ConvertString convertString = null;
    private Context context = null;
    private int mode = 0;

    public AdapterRelate(List<EngVie> data, Context context, int mode) {
        this.data = data;
        this.context = context;
        this.mode = mode;
        convertString = new ConvertString();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewMain = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_main, parent, false);
        return new RecyclerViewHolder(viewMain);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        //Binding data
        try {
            // If anything in binding throws, the error is logged and the row is left only partly
            // filled.
            EngVie engVie = data.get(position);
            String txtMainIn = engVie.getTu();
            String txtMainOut = engVie.getNghia();
            String txtOut = convertString.convertNghia(txtMainOut);

            holder.txtFrom.setText(txtMainIn);
            holder.txtTo.setText(txtOut);
            // The speaker icon is loaded through Glide again on every bind.
            Glide.with(context).load(R.drawable.ic_speak).into(holder.imgSpeech);

        } catch (Exception e) {
            LBTraceLogSer.insert(context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "onBindViewHolder", 1, "ERROR", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is recycled only
        // for the same position. onCreateViewHolder ignores the type and inflates the same layout
        // every time.
        return position;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSpeech;
        TextView txtFrom;
        TextView txtTo;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            txtFrom = itemView.findViewById(R.id.custom_item_main_txt_from_id);
            txtTo = itemView.findViewById(R.id.custom_item_main_txt_to_id);
            imgSpeech = itemView.findViewById(R.id.custom_item_main_img_speech_id);
            // The listener is set once per holder. It reads getLayoutPosition at click time, so it
            // speaks whatever entry the row shows at that moment.
            imgSpeech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // type 0 speaks the word, otherwise the meaning
                        String txt;
                        if (data.get(getLayoutPosition()).getType() == Mode.ENG_VIE) {
                            txt = data.get(getLayoutPosition()).getTu();
                        } else {
                            txt = data.get(getLayoutPosition()).getNghia();
                        }
                        // The text to speak is chosen from the entry's type, but the same context
                        // is used whichever text is picked.
                        SpeakWord.speak(context, txt);
                    } catch (Exception e) {
                        LBTraceLogSer.insert(context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "RecyclerViewHolder", 1, "ERROR", e.getMessage());
                    }
                }
            });
        }
    }

}
