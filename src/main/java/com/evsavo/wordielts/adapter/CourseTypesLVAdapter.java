package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.model.LessonCategory;

import java.util.List;

/**
 * Lists course categories by name and marks one row as selected, redrawing when the selection
 * changes.
 */
public class CourseTypesLVAdapter extends BaseAdapter{
    private Context mcontext;
    List<LessonCategory.CategoryBean>  category;
    private LayoutInflater minflater;
    /**
     * Defaults to 0, so the first row shows as selected before any call to setSelectedPosition; a
     * value outside 0 to count-1 selects no row.
     */
    private int selectedPosition;

    static {
        fixHelper.fixfunc(new int[]{4606, 4607, 4608, 4609, 4610, 4611});
    }


    //适配器构造函数
    public CourseTypesLVAdapter(List<LessonCategory.CategoryBean> category,Context context){
        this.category=category;
        this.mcontext=context;

    }


    @Override
    public int getCount() {
        return category.size();
    }

    @Override
    public Object getItem(int i) {
        return category.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            minflater = LayoutInflater.from(mcontext);
            convertView = minflater.inflate(R.layout.item_course_type, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mtextitemCourseType.setText(category.get(position).getName());
        // Written on every bind, true or false, so a recycled view that used to be the selected
        // row loses that state.
        holder.mtextitemCourseType.setSelected(position == selectedPosition);
        return convertView;
    }

    //声明自定义view类型
    public class ViewHolder{
        TextView mtextitemCourseType;

        static {
            fixHelper.fixfunc(new int[]{5137, 1});
        }

        public ViewHolder(View view){
            mtextitemCourseType = (TextView) view.findViewById(R.id.text_item_course_type);
        }


    }

    /**
     * Redraws all rows so that both the old and the new selected row update; the position is not
     * range-checked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }


}
