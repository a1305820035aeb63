/*
 * Declares an empty bean class with no fields or methods.
 */
package com.garlanix.tg.teacher.college.bean;

public class CollegeBean  {
}
