/*
 * Computes millisecond timestamps for week and month boundaries, and starts the attendance record
 * Flutter screen. The week helpers shift a base start or end by whole multiples of 604800000 ms,
 * either from a given time or from DataString's current week. The month helpers fold year and
 * month into one month count, add an offset, and split it back with division and remainder.
 * Calendar then builds the first instant of that month in the default time zone, and the end
 * helpers take the first instant of the next month minus one second.
 */
package com.garlanix.tg.teacher.ui.attendance.util

import android.content.Context

import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.upload.DataString

import io.flutter.embedding.android.FlutterFragmentActivity

import java.util.Calendar

class AttendanceUtil {
    companion object {

        /**
         * 获取特定周的开始时间
         * @param specialTime 当前的时间毫秒数
         */
        @JvmStatic
        fun getWeekSpecial(specialTime:Long,indexWeek: Long): Long {
            // 604800000 is 7 × 24 × 60 × 60 × 1000; a negative indexWeek moves back, and zero
            // returns specialTime unchanged.
            var offs: Long = 604800000
            return specialTime + offs * indexWeek
        }

        /**
         * 获取月的开始时间
         * @param indexMonth 距离当前的某一月
         */
        @JvmStatic
         fun getMonthStartSpecial(specialTime:Long,indexMonth: Int): Long {
            var year = DataString.getYear(specialTime)
            // Example: getMonth returns 1 and indexMonth is -1, so stamp is year*12 - 1, giving
            // year1 = year - 1 and month1 = 11, Calendar's zero-based last month of the previous
            // year.
            var calculateYearStamp = year.toInt() * 12

            var month = DataString.getMonth(specialTime)
            var stamp =
                calculateYearStamp + (month.toInt() - 1) + indexMonth

            val year1 = stamp / 12
            val month1 = stamp % 12

            val now = Calendar.getInstance()

            // clear() wipes every field, including milliseconds, so after set() the result is
            // exactly midnight on day 1 rather than carrying the current time's millisecond part.
            now.clear()
            now.set(year1, month1, 1, 0, 0, 0)

            val timestamp = now.timeInMillis
            return timestamp
        }


        /**
         * 获取月的开始时间
         * @param indexMonth 距离当前的某一月
         */
        @JvmStatic
        fun getMonthStart(indexMonth: Int): Long {

            var calculateYearStamp = DataString.getCurrentYear() * 12

            // The current month is added as DataString returns it, without the minus one applied
            // in getMonthStartSpecial.
            var stamp =
                calculateYearStamp + DataString.getCurrentMonth() + indexMonth

            val year = stamp / 12
            val month = stamp % 12

            val now = Calendar.getInstance()

            now.clear()
            now.set(year, month, 1, 0, 0, 0)

            val timestamp = now.timeInMillis
            return timestamp
        }

        /**
         * 获取月的结束时间
         * @param indexMonth 距离当前的某一月
         */
        @JvmStatic
        fun getMonthEndSpecial(specialTime:Long, indexMonth: Int): Long {

            var year = DataString.getYear(specialTime)
            var calculateYearStamp = year.toInt() * 12

            var month = DataString.getMonth(specialTime)
            var stamp =
                calculateYearStamp + (month.toInt() - 1) + (indexMonth + 1)

            val year1 = stamp / 12
            val month1 = stamp % 12

            val now = Calendar.getInstance()

            now.clear()
            now.set(year1, month1, 1, 0, 0, 0)

            val timestamp = now.timeInMillis
            // Subtracting 1000 ms gives the last whole second of the target month.
            return timestamp - 1000
        }

        /**
         * 获取月的结束时间
         * @param indexMonth 距离当前的某一月
         */
        @JvmStatic
        fun getMonthEnd(indexMonth: Int): Long {

            var calculateYearStamp = DataString.getCurrentYear() * 12

            var stamp =
                calculateYearStamp + DataString.getCurrentMonth() + (indexMonth + 1)

            val year = stamp / 12
            val month = stamp % 12

            val now = Calendar.getInstance()

            now.clear()
            now.set(year, month, 1, 0, 0, 0)

            val timestamp = now.timeInMillis
            return timestamp - 1000
        }



        /**
         * 获取特定周的开始时间
         * @param indexWeek 距离当前的某一周
         */
        @JvmStatic
        fun getWeekStart(indexWeek: Long): Long {
            var offs: Long = 604800000
            return DataString.getWeekStart() + offs * indexWeek
        }

        /**
         * 获取特定周的结束时间
         * @param indexWeek 距离当前的某一周
         */
        @JvmStatic
        fun getWeekEnd(indexWeek: Long): Long {
            var offs: Long = 604800000
            // Same week step as getWeekStart, applied to DataString's current week end.
            return DataString.getWeekEnd() + offs * indexWeek
        }

        @JvmStatic
        fun isTeacher(): Boolean{
            var teacherDTO = UserLoginManager.getInstance().getTeacherListBean()
            var roleType = teacherDTO.getRoleType()
            // Only role type 1 counts as a teacher.
            return roleType == 1
        }
        @JvmStatic
        fun startAttendanceAct(context: Context){

            UserLoginManager.getInstance().getTeacherListBean()
            // Each call starts the Flutter activity on a new engine, with the route built from
            // /attendanceRecord alone.
            val par = TGFlutterActivity.getParam("/attendanceRecord")

            context.startActivity(
                FlutterFragmentActivity.NewEngineIntentBuilder(
                    TGFlutterActivity::class.java
                ).initialRoute(par)
                    .build(context)
            )

        }
    }
}
