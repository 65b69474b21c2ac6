package app.repository;

import kotlin.Unit;

import app.data.entity2.CategoryEntity;

import app.data.entity2.BelmeDexEntity;

import kotlinx.coroutines.flow.Flow;

import app.model2.FamilyMemberEntity;

import data.entity.ContactPhoneEntity;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Each Object-returning method hands its result to the given Continuation. observeAccessToken
 * instead returns a Flow of strings.
 */
public interface PackageRepository {
    Object getCategories(Continuation<? super List<FamilyMemberEntity>> continuation);
    Object getDoctors(Continuation<? super List<BelmeDexEntity>> continuation);
    Object getFacilities(Continuation<? super List<BelmeDexEntity>> continuation);
    Object getPurchasedPackages(Continuation<? super List<CategoryEntity>> continuation);
    Object getBelmeDex(Continuation<? super ContactPhoneEntity> continuation);
    Object logout(Continuation<? super Unit> continuation);
    Flow<String> observeAccessToken();
    Object syncProfile(Continuation<? super Unit> continuation);
}
