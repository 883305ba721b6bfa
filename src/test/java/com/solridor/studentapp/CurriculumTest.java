/*
 * Walks the curriculum from Home down to one lesson. A course opens its modules, and a module row
 * expands inline to list its lessons. A lesson there opens the lesson list, and a row in that list
 * opens the lesson detail with formatted text. The second test checks the empty-module message and
 * that Home fetches courses again when resumed.
 */
package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solridor.studentapp.activity.CurriculumLessonActivity;
import com.solridor.studentapp.activity.CurriculumModuleActivity;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.activity.LessonDetailActivity;

import org.junit.Test;

public class CurriculumTest extends AppTest {

    @Test
    public void opensCoursesModulesLessonsAndALesson() throws Exception {
        HomeActivity home = startHome();
        RecyclerView courses = list(openEntry(home, "Curriculum").getView(), 2);
        assertEquals("Karate Foundations", text(row(courses, 0), R.id.title));
        row(courses, 0).performClick();
        CurriculumModuleActivity modules = next(home, CurriculumModuleActivity.class);
        View root = modules.getWindow().getDecorView();
        ImageView background = modules.findViewById(R.id.backgroundImage);
        // The module screen's background image loads remotely and is waited for before the list is
        // read.
        waitFor(() -> background.getDrawable() != null);
        RecyclerView moduleList = list(root, 2);
        assertEquals("Blocks", text(row(moduleList, 1), R.id.title));
        row(moduleList, 0).performClick();
        // Lessons arrive asynchronously; list() is called inside the wait so the list is measured
        // and laid out again on each pass.
        waitFor(() -> lessons(list(root, 2)).getChildCount() == 2);
        LinearLayout lessons = lessons(moduleList);
        assertEquals(View.VISIBLE, lessons.getVisibility());
        assertEquals("Back stance", ((TextView) lessons.getChildAt(1)).getText().toString());
        lessons.getChildAt(1).performClick();
        // A second tap on the same module row collapses its lessons.
        row(moduleList, 0).performClick();
        assertEquals(View.GONE, lessons(list(root, 2)).getVisibility());

        // The activity started by the lesson tap is still queued, so it is taken only after the
        // collapse has been checked.
        CurriculumLessonActivity lessonList = next(modules, CurriculumLessonActivity.class);
        RecyclerView lessonRows = list(lessonList.getWindow().getDecorView(), 2);
        row(lessonRows, 0).performClick();
        LessonDetailActivity lesson = next(lessonList, LessonDetailActivity.class);
        waitFor(() -> text(lesson, R.id.lessonName).equals("Front stance"));
        CharSequence description = ((TextView) lesson.findViewById(R.id.lessonDescription)).getText();
        assertEquals("Zenkutsu-dachi: weight forward", description.toString());
        // One StyleSpan shows that the description's HTML markup became formatting rather than
        // visible text.
        assertEquals(1, ((Spanned) description).getSpans(0, description.length(), StyleSpan.class).length);
    }

    private static LinearLayout lessons(RecyclerView modules) {
        return row(modules, 0).findViewById(R.id.lessons);
    }

    @Test
    public void saysWhenACourseHasNoModules() throws Exception {
        HomeActivity home = startHome();
        View courses = openEntry(home, "Curriculum").getView();
        row(list(courses, 2), 1).performClick();
        CurriculumModuleActivity modules = next(home, CurriculumModuleActivity.class);
        View dataNotFound = modules.findViewById(R.id.dataNotFound);
        waitFor(() -> dataNotFound.getVisibility() == View.VISIBLE);
        assertEquals("No Modules Found", ((TextView) dataNotFound).getText().toString());

        // Empties the server's course list; pausing and resuming then make Home ask for courses
        // again.
        backend.state().add("courses", new JsonArray());
        homeController.pause().resume();
        waitFor(() -> courses.findViewById(R.id.dataNotFound).getVisibility() == View.VISIBLE);
        // Zero drawn children shows the old rows were dropped, not just hidden behind the
        // not-found text.
        waitFor(() -> ((RecyclerView) courses.findViewById(R.id.recyclerView)).getChildCount() == 0);
    }
}
